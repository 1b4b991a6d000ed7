/*
 * Describes a region whose children list nests more regions of the same type, so a tree of regions
 * can feed a picker view.
 */
package com.talrotec.app.model

import com.contrarywind.interfaces.IPickerViewData

data class AllRegionsModel(
    val children: List<AllRegionsModel>,
    val createTime: String,
    val createUserId: String,
    val createUserName: String,
    val description: String,
    val id: String,
    val isDelete: Int,
    val latitude: String,
    val longitude: String,
    val name: String,
    val parentRegionCode: String,
    val regionCode: String,
    val regionLevel: String,
    val state: String,
    val updateTime: String
): IPickerViewData {
    /**
     * Each picker row shows only this region's name.
     */
    override fun getPickerViewText(): String {

        return name
    }
}
