package progress.network

/**
 * certificateData may be null. The three Int fields have no defaults.
 */
@kotlinx.serialization.Serializable
data class JaltaLorProgressNetwork(
    val seasonId: Int,
    val chapterId: Int,
    val passingStatus: Int,
    val certificateData: CertificateDataNetwork?,
)
