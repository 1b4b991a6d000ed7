package com.talrotec.app.model

import java.io.Serializable

/**
 * 预警记录模型
 */
data class EarlyWarningModel(
    val activityTime: String,            // 就诊时间
    val activityTypeCode: String,        // 就诊类型代码
    val activityTypeName: String,        // 就诊类型名称
    val bizId: String,                   // 业务ID
    val chiefComplaint: String,          // 主诉
    val createTime: String,              // 创建时间
    val deptCode: String,                // 科室代码
    val deptName: String,                // 科室名称
    val diagnoseTime: String,            // 诊断时间
    val diseaseCode: String,             // 疾病代码
    val diseaseName: String,             // 疾病名称
    val fillDoctor: String,              // 填报医生
    val id: String,                      // 记录ID
    val idCard: String,                  // 证件号
    val idCardTypeCode: String,          // 证件类型代码
    val idCardTypeName: String,          // 证件类型名称
    val operationTime: String,           // 操作时间
    val operatorId: String,              // 操作员ID
    val orgCode: String,                 // 机构代码
    val orgName: String,                 // 机构名称
    val patientId: String,               // 患者ID
    val patientName: String,             // 患者姓名
    val physicalExamination: String,     // 体格检查
    val presentIllnessHis: String,       // 现病史
    val serialNumber: String,            // 流水号
    val status: String,                  // 状态
    val studiesSummaryResult: String,    // 检查汇总结果
    val tcmDiseaseCode: String,          // 中医疾病代码
    val tcmDiseaseName: String,          // 中医疾病名称
    val tcmSyndromeCode: String,         // 中医证型代码
    val tcmSyndromeName: String,         // 中医证型名称
    val wmDiseaseCode: String,           // 西医疾病代码
    val wmDiseaseName: String            // 西医疾病名称
) : Serializable
