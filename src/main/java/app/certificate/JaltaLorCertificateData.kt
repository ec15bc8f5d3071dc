package app.certificate

/**
 * A data class to hold all the information needed to generate a final certificate.
 *
 * @property category The proficiency category.
 * @property level The course level.
 * @property seasonId The ID of the completed season.
 * @property overallPercentage The final overall score as a percentage.
 * @property dateOfExamination The timestamp of when the final quiz was completed.
 * @property evaluationData A list of individual evaluation marks.
 */
data class JaltaLorCertificateData(
	val seasonId: Int,
	val overallPercentage: Int,
	val category: String = "A1",
	val level: String = "beginner",
	val dateOfExamination: Long,
	val evaluationData: List<CertificateEvaluation>,
)
