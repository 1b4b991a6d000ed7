/*
 * Holds one specimen record as a serializable data class, with collection, region, disease, sample
 * type, patient, storage and attached-file fields, all defaulting to empty strings, empty lists or
 * zero.
 */
package com.talrotec.app.model

import java.io.Serializable

/**
 * Every parameter has a default, so the class can be built with no arguments; var fields may be
 * reassigned later while val fields stay fixed. Equality, hashCode and copy cover every field,
 * including both mutable lists. Serialization succeeds only if SampleFile is also Serializable.
 */
data class SpecimenModel(
    var clinicalSymptoms: String = "",
    val collectionAddress: String = "",
    var collectionTime: String = "",
    val collectorUserId: String = "",
    val collectorUserName: String = "",
    val createTime: String = "",
    var id: String = "",
    val latitude: String = "",
    val longitude: String = "",
    var systemRegionDataId: String = "",
    var systemRegionDataCode: String = "",
    var systemRegionDataName: String = "",
    var systemRegionDataParentStr: String = "",
    var noxaDiseaseTypeId: String = "",
    var noxaDiseaseTypeName: String = "",
    var noxaSampleTypeId: String = "",
    var noxaSampleTypeName: String = "",
    var noxaSamplingMethodConfigId: String = "",
    var noxaSamplingMethodConfigName: String = "",
    var confirmStatusCode: String = "",
    var confirmStatusName: String = "",
    val patientAge: String = "",
    var patientCard: String = "",
    val patientGender: String = "",
    var patientName: String = "",
    var processingMethod: String = "",
    var processingTime: String = "",
    var sampleCode: String = "",
    val sampleFileIdList: MutableList<String> = mutableListOf(),
    val sampleFileList: MutableList<SampleFile> = mutableListOf(),
    var storageDuration: String = "",
    var storageMedium: String = "",
    var storageTemperature: String = "",
    val updateTime: String = "",
    val systemSampleCodingRulesId: String = "",
    val systemSampleCodingRulesName: String = "",
    var searchPoint: Int = 0
) : Serializable
