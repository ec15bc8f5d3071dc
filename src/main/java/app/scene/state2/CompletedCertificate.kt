/*
 * Holds certificate data as a SceneAvailability whose failure check is handed to
 * isAvailabilityFailed with this instance.
 */
package app.scene.state2

import app.certificate.JaltaLorCertificateData

data class CompletedCertificate(
    val certificateData: JaltaLorCertificateData
) : SceneAvailability {
    override fun isFailed(): Boolean = isAvailabilityFailed(this)

    override fun toString(): String = "Completed(certificateData=$certificateData)"
}
