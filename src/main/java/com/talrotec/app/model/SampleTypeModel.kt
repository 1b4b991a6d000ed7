/*
 * Describes a sample type's advantages, disadvantages, apply scene and operate method, with
 * creator and timestamps, all as strings.
 */
package com.talrotec.app.model

data class SampleTypeModel (
    val advantage: String,
    val applyScene: String,
    val createTime: String,
    val createUserId: String,
    val createUserName: String,
    val disadvantage: String,
    val id: String,
    val name: String,
    val operateMethod: String,
    val updateTime: String
)
