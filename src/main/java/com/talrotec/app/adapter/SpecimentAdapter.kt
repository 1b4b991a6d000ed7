/*
 * Shows specimen records as rows of five text fields: sample code, collection time, sample type
 * name, disease type name and collection address.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R
import com.talrotec.app.model.SpecimenModel

class SpecimentAdapter : BaseQuickAdapter<SpecimenModel, QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: SpecimenModel?
    ) {
        // Each value goes through a string template, so a null field or a null item shows as the
        // text "null" rather than an empty view.
        holder.setText(R.id.tvNum, "${item?.sampleCode}")
            .setText(R.id.tvTime, "${item?.collectionTime}")
            .setText(R.id.tvSpecimenType, "${item?.noxaSampleTypeName}")
            .setText(R.id.tvPathogenType, "${item?.noxaDiseaseTypeName}")
            .setText(R.id.tvAddress, "${item?.collectionAddress}")
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_speciment, parent)
    }
}
