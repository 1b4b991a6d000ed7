/*
 * Shows a bottom-anchored dialog that lists SelectTypeModel items in a three-column grid, with a
 * search box that narrows and reorders them. The caller passes the listener through the
 * constructor, and the list and current type through setType. setType must run before the view is
 * built, because onCreateView reads both values once. Search text goes through filter, which
 * scores matches and submits a sorted subset; clearing the search resubmits the full mlist.
 * Picking an item updates the adapter's type, calls onCallBack and dismisses.
 */
package com.talrotec.app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrotec.app.R
import com.talrotec.app.adapter.SelectTypeAdapter
import com.talrotec.app.model.SelectTypeModel
import com.talrotec.app.util.FilterUtils
import com.talrotec.app.views.RecyclerItemDecoration

class SelectTypeDialogFragment(private var listener: MyListener? = null) : DialogFragment() {
    private var moudleType = ""
    private var mlist=ArrayList<SelectTypeModel>()

    interface MyListener {
        fun onCallBack(moudleType: String, typeName: String)
        fun onDismiss()
    }

    private var searchView: SearchView?=null
    private var recyclerView: RecyclerView?=null
    private var mAdapter: SelectTypeAdapter?=null
    private var textView: TextView?=null

    private fun initSearch() {
       textView = searchView?.findViewById<TextView>(androidx.appcompat.R.id.search_src_text)
        if (textView!=null){
            textView!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            textView?.setTextColor(resources.getColor(R.color.black1,null))
            textView?.setHintTextColor(resources.getColor(R.color.black3,null))
        }
        // Both callbacks return false, so the SearchView still runs its default handling after
        // filtering.
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // A blank submit is ignored, but typing filters even empty text, which filter
                // turns back into the full list.
                if (query.trim().isNotBlank()){
                    filter(query.trim())
                }
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean
            {
                filter(newText.trim())
                return false
            }
        })
       searchView?.setOnCloseListener (object : SearchView.OnCloseListener {
           // Returning true consumes the close event, so the SearchView skips its own close
           // handling and only the list is reset.
           override fun onClose(): Boolean {
               mAdapter?.submitList(mlist)
               return true
           }
       })
        val searchCloseIcon:ImageView = searchView!!.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            // The close button's handler is replaced only if it is already clickable; it drops
            // focus, empties the query and restores the full list.
            if (searchCloseIcon.isClickable){
                searchCloseIcon.setOnClickListener{
                    searchView?.clearFocus()
                    textView?.text = null
                    mAdapter?.submitList(mlist)
                }
            }
    }
    private fun initView(view: View) {
        searchView=view.findViewById(R.id.searchView)
        recyclerView=view.findViewById(R.id.recyclerView)
       recyclerView?.layoutManager= GridLayoutManager(requireContext(), 3)
        recyclerView?.addItemDecoration(RecyclerItemDecoration.GridLayoutItemDecoration(11))
        mAdapter=SelectTypeAdapter()
        mAdapter?.setType(moudleType)
        recyclerView?.adapter=mAdapter
        mAdapter?.submitList(mlist)
        // The tapped item's moudleType becomes the adapter's type before the listener is told and
        // the dialog closes.
        mAdapter?.setOnItemClickListener { adapter, _, i ->
            mAdapter?.apply {
                 setType(adapter.getItem(i)?.moudleType.toString())
            }
            mAdapter?.notifyDataSetChanged()
            listener?.onCallBack(adapter.getItem(i)?.moudleType.toString(),adapter.getItem(i)?.typeName.toString())
            dismiss()
        }
      view.findViewById<View>(R.id.ivClose).setOnClickListener{
          dismiss()
      }
    }
    fun filter(text: CharSequence?) {
        if (TextUtils.isEmpty(text)) {
            mAdapter?.submitList(mlist)
        } else {
            // A typeName match scores its length + 100, and a match only on moudleType scores
            // length + 50; the score is written into the shared model objects. Example: typeName
            // "Pump A" scores 106, and moudleType "Valve" alone scores 55.
            val list=FilterUtils.filter(mlist) {
                if (it.typeName.contains(text.toString())) {
                    it.searchPoint = it.typeName.length + 100
                    true
                } else if (it.moudleType.contains(text.toString())) {
                    it.searchPoint = it.moudleType.length + 50
                    true
                } else {
                    false
                }
            }
            // Sorts ascending with nulls last, so in the example the moudleType match (55) comes
            // before the typeName match (106).
            list.sortWith( Comparator{p0: SelectTypeModel?, p1: SelectTypeModel? -> if (p0 == p1) 0 else if (p0 == null) 1 else if (p1 == null) -1 else p0.searchPoint - p1.searchPoint })
            mAdapter?.submitList(list)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        val view = inflater.inflate(R.layout.dialog_select_type, null)
        initView(view)
        initSearch()
        return view
    }

    /**
     * This has no DialogInterface parameter, so it is not the framework callback; it reaches the
     * listener only when called directly.
     */
    fun onDismiss() {
        listener?.onDismiss()
    }

    /**
     * The styling runs once the window exists; the attributes are reassigned so the window applies
     * the edits.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(0))
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.windowAnimations = R.style.UpShowDownDismissAnimation
        params?.dimAmount = 0.5f

        if (params != null) {
            window?.attributes = params
        }
    }
    /**
     * Keeps the caller's list itself; calls made after onCreateView do not reach the adapter.
     */
    public  fun setType(moudleType: String?,mlist:ArrayList<SelectTypeModel>){
        this.moudleType=moudleType.toString()
        this.mlist=mlist
    }
}
