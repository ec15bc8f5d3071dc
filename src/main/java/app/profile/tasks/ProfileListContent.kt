/*
 * Routes one entry point, invoke, to different jobs by variant: variant 0 handles the activity
 * result of a Google sign-in intent, variant 2 stores a BeginSignInResult on the viewModel, and
 * the other variants fill a lazy list or grid scope with items drawn by ProfileListItemContent and
 * ProfileItemsRenderer.
 */
package app.profile.tasks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.common.api.ApiException
import com.prinolix.ed.profile.ProfileScreenViewModel
import profile.ui.ProfileItemsRenderer

/**
 * Sign-in callbacks and lazy list / grid content of the profile screen.
 * [variant] selects which of them this instance runs.
 */
class ProfileListContent(
    private val viewModel: ProfileScreenViewModel,
    private val variant: Int,
) : (Any) -> Unit {

    /**
     * The argument must be the type the variant casts to; anything else throws ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (variant) {
            0 -> {
                val result = p1 as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        val credential = viewModel.signInClient.getSignInCredentialFromIntent(result.data)
                        val idToken = credential.googleIdToken
                        // A null ID token is replaced, so signInWithGoogle always receives a
                        // non-null String.
                        val token = idToken ?: ""
                        viewModel.signInWithGoogle(token)
                    } catch (e: ApiException) {
                        viewModel.onGoogleSignInError(e.status.statusCode, e.message)
                    }
                } else {
                    // Any result other than RESULT_OK reports its result code and its text.
                    viewModel.onGoogleSignInError(result.resultCode, result.toString())
                }
            }
            1 -> (p1 as LazyListScope).listContent()
            2 -> viewModel.signInResult.value = p1 as BeginSignInResult
            3 -> {
                val p = p1 as LazyGridScope
                // The grid gets one cell per eventChannel entry and then one avatar cell, so three
                // entries give four cells.
                p.items(viewModel.eventChannel.size) { index ->
                    ProfileItemsRenderer(0, viewModel)(this, index)
                }
                p.item {
                    ProfileListItemContent(viewModel, 4).composeBlock()
                }
            }

            else -> (p1 as LazyListScope).listContent()
        }
    }

    private fun LazyListScope.listContent() {
        when (variant) {
            1 -> {
                // Variant 1 lands here and shows four fixed items, indices 0 to 3 of
                // ProfileListItemContent, in that order.
                item { ProfileListItemContent(viewModel, 0).composeItem(this) }
                item { ProfileListItemContent(viewModel, 1).composeItem(this) }
                item { ProfileListItemContent(viewModel, 2).composeItem(this) }
                item { ProfileListItemContent(viewModel, 3).composeItem(this) }
            }

            else -> {
                // The row count comes from viewModel.eventChannel.size at the time the content is built.
                items(viewModel.eventChannel.size) { index ->
                    ProfileItemsRenderer(1, viewModel)(this, index)
                }
            }
        }
    }

}
