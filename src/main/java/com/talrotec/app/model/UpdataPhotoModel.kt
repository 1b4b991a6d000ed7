package com.talrotec.app.model

import com.talrotec.app.util.UserHelper
import java.util.ArrayList

// Data classes for Models
data class UpdataPhotoModel(
    var photoFolderIds: ArrayList<String>,
    val userId: String = UserHelper.getUserId(),
    var deviceId: String,
    var pictureName: String,
    var pictureSize: Long,
    var pictureUrl: String,
)
