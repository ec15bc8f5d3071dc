/*
 * Shows an onboarding screen with two stacked horizontal pagers laid out right to left: a
 * background pager of headers that the user cannot swipe, and a card pager in front that the user
 * drags. A launched effect watches the card pager's target page and scrolls the background pager
 * to the matching page and offset, so the background follows the cards. The dot indicators read
 * the same card pager state and size each dot from the scroll offset. An underlined clickable
 * label sits under the dots, and both pagers take their page counts from the view model's lists.
 */
package app.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.components.scaledDp
import app.components.scaledSp
import app.lazy.pager.PagerItemContent
import app.modifiers.appClickable
import app.theme.AppFonts
import kotlinx.coroutines.flow.collectLatest
import localization.LocalizationKey
import kotlin.math.absoluteValue

/**
 * Height of every dot and width of idle dots; the active dot stretches to five times this.
 */
val dotSize = 4.dp

/**
 * Gap placed between neighbouring dots, never after the last one.
 */
val dotSpacing = 10.dp

val dotPadding = dotSize

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OnboardingScreen(
    viewModel: PagerViewModel
) {
    // The page count lambda reads the items list whenever the pager asks, so the count follows the
    // list size.
    val pagerState =
        rememberPagerState(initialPage = 0) { viewModel.items.size }

    // Sized by headers, which the view model builds one per item, so both pagers have the same
    // page count.
    val yearsPagerState =
        rememberPagerState(initialPage = 0) { viewModel.headers.size }

    Box(
        modifier = Modifier.systemBarsPadding().fillMaxSize()
    ) {

        // CONTENIDO SUPERIOR (pager)
        HorizontalPager(
            state = yearsPagerState,
            modifier = Modifier.fillMaxSize(),
            userScrollEnabled = false,
            reverseLayout = true,
            pageContent = {
                viewModel.headers[it].let { UiText ->
                    ChapterContent(
                        uiState = UiText
                    )
                }
            }
        )

        // Drawn over the background pager and indexes headers with the card's page index, which
        // relies on the two lists having equal sizes.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 36.dp),
            reverseLayout = true,
            pageContent = { index ->
                PagerItemContent(
                    pagerState = pagerState,
                    pageIndex = index,
                    viewModel = viewModel,
                    uiState = viewModel.headers[index]
                )
            }
        )

        // =================== INDICADORES Y BOTÓN ===================

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(bottom = 100f.scaledDp()),
            verticalArrangement = Arrangement.spacedBy(8f.scaledDp()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            PageIndicators(modifier = Modifier, pageCount = viewModel.items.size, pagerState = pagerState)

            LinkText(
                text = viewModel.localizationService.getString(LocalizationKey.restore),
                onClick = {}
            )
        }
    }

    // Keyed on pagerState, so the effect restarts only if that state object changes; collectLatest
    // cancels an unfinished scrollToPage when a newer target page arrives.
    LaunchedEffect(pagerState) {
        var old = 0

        snapshotFlow { pagerState.targetPage }
            .collectLatest { page ->
                var offset =
                    pagerState.currentPageOffsetFraction // va de -0.5 a +0.5 aprox

                // A positive offset fraction means the view sits partway toward another page, so
                // the page before the target is chosen; for example, target 3 with offset 0.2
                // gives 2.
                if (offset > 0) { // si empaliza otro apartado
                    old = page - 1
                } else {
                    old = page
                }

                // Keeps the index inside the background pager's range so scrollToPage gets a valid
                // page; target 0 with a positive offset gives -1, which is reset to 0.
                if (old < 0) {
                    old = 0
                } else {
                    if (old > yearsPagerState.pageCount - 1) {
                        old = yearsPagerState.pageCount - 1
                    }
                }

                // Only the size of the offset is kept and passed on as the background's page
                // offset fraction; multiplying by 1f leaves it unchanged, so 0.2 and -0.2 both
                // become 0.2.
                val otheroffset = offset.absoluteValue.toFloat()

                val targetOffset =
                    1f * otheroffset

                yearsPagerState.scrollToPage(old, targetOffset)
            }
    }

    // If the remembered page is past the end of the item list, the pager goes back to the first
    // page; with 3 items and page 5 it scrolls to 0.
    LaunchedEffect(viewModel) {
        if (pagerState.currentPage >= viewModel.items.size) {
            pagerState.scrollToPage(0)
        }
    }
}

/**
 * Draws one dot per page and reads the pager state on each recomposition, so dot widths change
 * while the user drags.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PageIndicators(
    modifier: Modifier,
    pageCount: Int,
    pagerState: PagerState
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // offset normalizado de la página actual (-0.5 .. 0.5)
        val offset = pagerState.currentPageOffsetFraction

        // factores [0..1] en función del offset
        val growFactor = 1f - offset.absoluteValue
        // growFactor and shrinkFactor always add up to 1, so width moves from the current dot to
        // the target dot as the offset grows.
        val shrinkFactor = offset.absoluteValue
        // página siguiente empieza ya a ratio según offset

        // tamaños base: 4 (0:1) y 20 (1:5)
        val size1 = dotSize
        val ratio = 5f
        val size2 = dotSize * ratio

        // tamaño actual y siguiente
        val currentSize = size1 + (size2 - size1) * growFactor
        // With dotSize 4dp, size2 is 20dp; at offset 0.25 the current dot is 4+16×0.75=16dp and
        // the next is 4+16×0.25=8dp, and at offset 0 they are 20dp and 4dp.
        val nextSize = size1 + (size2 - size1) * shrinkFactor

        repeat(pageCount) { i ->
            val s = when (i) {
                pagerState.currentPage -> currentSize      // crece hasta 20
                // When targetPage equals currentPage, the first branch matches, so that dot gets
                // currentSize.
                pagerState.targetPage -> nextSize
                else -> size1                       // 4
            }

            Box(
                modifier = Modifier
                    .width(s)
                    .background(color = Color.White,
                        shape = RoundedCornerShape(50)
                    )
                    .height(dotPadding)
            )

            if (i != pageCount - 1) {
                Spacer(Modifier.width(dotSpacing))
            }
        }
    }
}

/**
 * Shows the text underlined, in white and in the app font, and wraps the caller's modifier with
 * appClickable so a tap runs onClick.
 */
@Composable
fun LinkText(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {

    // the underlined text is rebuilt whenever text changes
    val annotatedText = remember(text) {
        buildAnnotatedString {
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(text)
            }
        }
    }

    val text2Interaction =
        modifier.appClickable(
            onClick = { onClick() }
        )

    Text(
        text = annotatedText,
        modifier = text2Interaction,
        color = Color.White,
        fontSize = 20f.scaledSp(),
        fontFamily = AppFonts.bebasNeueRegular
    )
}
