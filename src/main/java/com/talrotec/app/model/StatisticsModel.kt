/*
 * Holds lists of Mouth, Pathogen and Region values in one immutable record.
 */
package com.talrotec.app.model

data class StatisticsModel(
    val mouths: List<Mouth>,
    val pathogens: List<Pathogen>,
    val regions: List<Region>
)
