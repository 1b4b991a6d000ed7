package com.talrotec.app.model

/**
 * Data of the version check. A versionName other than the installed one means an update; a
 * downloadUrl ending in "apk" is downloaded and installed, anything else is opened in the
 * browser. Both are non-null Strings.
 */
data class VersionUpdateEntity(
    val versionName: String,
    val downloadUrl: String
)
