package app.certificate

/**
 * Represents a single evaluation criterion and its assigned mark.
 *
 * @property evaluationType The category of the evaluation.
 * @property evaluationMark The score assigned for this category.
 */
data class CertificateEvaluation(
	val evaluationType: String,
	val evaluationMark: Int,
)
