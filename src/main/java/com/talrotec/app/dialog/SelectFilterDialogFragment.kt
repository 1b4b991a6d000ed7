/*
 * Shows a dialog at the bottom of the screen, spanning its full width, with a three-column grid of
 * SelectTypeModel entries, and reports the entry the user taps. The caller passes the current
 * moudleType and the list through setType. This must happen before the view is created, because
 * onCreateView hands both to initView, which builds the SelectTypeAdapter from them only once. A
 * tap marks the entry in the adapter, sends its moudleType and typeName to MyListener.onCallBack
 * and closes the dialog. The close icon only closes it, and onStart styles the window.
 */
package com.talrotec.app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrotec.app.R
import com.talrotec.app.adapter.SelectTypeAdapter
import com.talrotec.app.model.SelectTypeModel
import com.talrotec.app.views.RecyclerItemDecoration

class SelectFilterDialogFragment constructor(private var listener: MyListener? = null) :
    DialogFragment() {

    private var recyclerView: RecyclerView? = null

    private var moudleType: String = ""
    /**
     * Set by setType and read once in initView, so replacing it after the view exists does not
     * reach the adapter.
     */
    private var mlist: ArrayList<SelectTypeModel> = ArrayList()

    private var mAdapter: SelectTypeAdapter? = null

    private fun initView(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView?.let {
            it.layoutManager = GridLayoutManager(requireContext(), 3)
            it.addItemDecoration(RecyclerItemDecoration.GridLayoutItemDecoration(11))
        }
        mAdapter = SelectTypeAdapter()
        mAdapter?.setType(moudleType = moudleType)
        recyclerView?.adapter = mAdapter
        mAdapter?.submitList(mlist)
        // A tap switches the adapter's type to the tapped entry's moudleType, redraws every row,
        // sends both strings to the listener and then dismisses. If the item or a field is null,
        // the string template turns it into the text "null".
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            //选中
            mAdapter?.setType(moudleType = "${adapter.getItem(position)?.moudleType}")
            mAdapter?.notifyDataSetChanged()
            //返回
            listener?.onCallBack(
                moudleType = "${adapter.getItem(position)?.moudleType}",
                typeName = "${adapter.getItem(position)?.typeName ?: null}"
            )
            dismiss()
        }


        view.findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature is requested before the inflated view is returned and set as the
        // dialog's content.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.dialog?.setCancelable(true)
        this.dialog?.setCanceledOnTouchOutside(true)
        val view = inflater.inflate(R.layout.dialog_select_filter, null)
        initView(view)
        return view
    }

    /**
     * This takes no arguments, so it does not override DialogFragment.onDismiss(DialogInterface),
     * and it runs only when called directly.
     */
    fun onDismiss() {
        listener?.onDismiss()
    }

    /**
     * The window is styled after super.onStart, when the dialog and its window exist. The
     * attributes are read, changed and assigned back so that the width, animation and dim take
     * effect.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.windowAnimations = R.style.UpShowDownDismissAnimation  // 添加动画
        params?.dimAmount = 0.5f
        window?.attributes = params
    }


    /**
     * Call this before showing the dialog, because initView copies both values into the adapter
     * only when the view is created.
     */
    fun setType(moudleType: String, mlist: ArrayList<SelectTypeModel>) {
        this.moudleType = moudleType
        this.mlist = mlist
    }

    interface MyListener {
        fun onDismiss()
        fun onCallBack(moudleType: String, typeName: String)
    }
}
