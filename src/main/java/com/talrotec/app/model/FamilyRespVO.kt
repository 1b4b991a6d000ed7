package com.talrotec.app.model

/**
 * 家庭成员信息
 */
data class FamilyRespVO(

    /**
     * 颜色
     */
    val color: String,

    /**
     * 邮箱
     */
    val email: String,

    /**
     * 成员id
     */
    val familyMemberId: String,

    /**
     * id
     */
    val id: String,

    /**
     * 手机
     */
    val mobile: String,

    /**
     * 昵称
     */
    val nickname: String,

    /**
     * 积分
     */
    val point: Int,

    /**
     * 亲属名称
     */
    val relationName: String,

    /**
     * 亲属类型
     */
    val relationType: String,

    /**
     * 用户id
     */
    val userId: String
)
