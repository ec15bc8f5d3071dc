/*
 * A two-argument function object that, when invoked with a composer, draws one certificate section
 * from ProgressIndicator for the stored view model, choosing the section by variant.
 */
package app.ui.compose

import app.components.ProgressIndicator
import com.prinolix.ed.home.foreground.certificate.CertificateScreenViewModel
import k6.j_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import m0.k_2

class CertificateScreenLambda(
    val viewModel: CertificateScreenViewModel,
    val changed: Int,
    val variant: Int,
) : Lambda<Unit>(2),
    Function2<k_2, Int, Unit> {
    override fun invoke(
        composer: k_2,
        flags: Int,
    ) {
        // 0 draws the header, 1 the body and 2 the actions; any other value, negatives included,
        // draws the footer.
        when (variant) {
            // The flags argument is ignored; every branch passes changed with bit 0 set through
            // j_2.Q, so 4 becomes 5.
            0 -> ProgressIndicator.CertificateHeader(
                viewModel,
                composer,
                j_2.Q(changed or 1),
            )
            1 -> ProgressIndicator.CertificateBody(
                viewModel,
                composer,
                j_2.Q(changed or 1),
            )
            2 -> ProgressIndicator.CertificateActions(
                viewModel,
                composer,
                j_2.Q(changed or 1),
            )
            else -> ProgressIndicator.CertificateFooter(
                viewModel,
                composer,
                j_2.Q(changed or 1),
            )
        }
    }
}
