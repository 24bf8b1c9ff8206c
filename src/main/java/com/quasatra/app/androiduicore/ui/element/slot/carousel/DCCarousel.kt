/*
 * Shows a screen-wide horizontal pager of composable items with dot indicators, timed auto-scroll
 * and optional previous/next buttons, configured by an optional model that falls back to defaults
 * when null. The infinite pager state holder is shared by all of these. It maps each pager page to
 * an exact item index for the content and the indicator, and the buttons and auto-scroll move it.
 * A button tap calls stopAutoScrollWhenForceScrolling on the remembered auto-scroll state before
 * animating.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.quasatra.app.androiduicore.ui.element.slot.carousel

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quasatra.app.morpheus.model.valueobject.CarouselElementModel
import com.quasatra.app.morpheus.model.valueobject.PreNextType
import kotlinx.coroutines.launch

@Composable
fun DCCarousel(
    model: CarouselElementModel? = null,
    prevItems: @Composable () -> Unit,
    nextItems: @Composable () -> Unit,
    items: List<@Composable () -> Unit> = emptyList(),
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val screenHeight = (configuration.screenWidthDp / (model?.ratio ?: 1.8)).dp
    val coroutineScope = rememberCoroutineScope()
    val infiniteAutoScrollState = remember { InfiniteAutoScrollState() }


    // Looping is on only when the model asks for it and there is at least one item, so a null
    // model gives a finite pager. pageCount is a lambda, so it reads items.size each time it is
    // called.
    val pagerState = rememberInfinitePagerStateHolder(
        isInfinite = (model?.infiniteLoop ?: false) && items.isNotEmpty(),
        initialPage = 0,
        pageCount = { items.size }
    )

    Box(modifier = Modifier.width(screenWidth)) {
        // horizontal pager
        HorizontalPager(
            state = pagerState.pagerState,
            modifier = Modifier
                .animateContentSize(),
        ) { page ->
            items[pagerState.transformToExactPage(page)].invoke()
        }

        // indicators, using the exact current page
        InfiniteDotIndicator(
            modifier = Modifier.align(Alignment.BottomCenter),
            pagerState = pagerState,
        )

        // autoPlayDelay is in seconds, so 3 gives 3000 ms. A null model means auto-play is on with
        // a 1000 ms interval.
        infiniteAutoScroll(
            isEnable = model?.autoPlay ?: true,
            autoScrollInterval = (model?.autoPlayDelay ?: 1).toLong() * 1000,
            pagerState = pagerState,
        )

        // A null model makes this comparison true, so both buttons are shown by default.
        if (model?.preNextType != PreNextType.none) {
            // left button: scrolls to the previous page
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.CenterStart)
                    .clickable {
                        // The scroll animations are suspending calls, so they run in the
                        // composition's coroutine scope.
                        coroutineScope.launch {
                            // In finite mode a tap on the first page does nothing. In infinite
                            // mode it always scrolls back.
                            if (pagerState.isInfinite || pagerState.exactCurrentPage() > 0) {
                                infiniteAutoScrollState.stopAutoScrollWhenForceScrolling()
                                pagerState.animateScrollToLastPage()
                            }
                        }
                    },
            ) {
                prevItems.invoke()
            }

            // right button: scrolls to the next page
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.CenterEnd)
                    .clickable {
                        coroutineScope.launch {
                            // Same guard as the left button: a finite pager ignores the tap on
                            // items.lastIndex.
                            if (pagerState.isInfinite || pagerState.exactCurrentPage() < items.lastIndex) {
                                infiniteAutoScrollState.stopAutoScrollWhenForceScrolling()
                                pagerState.animateScrollToNextPage()
                            }
                        }
                    },
            ) {
                nextItems.invoke()
            }
        }
    }
}


@Preview
@Composable
fun DCCarouselPreview() {
    // No model is passed, so the preview uses the defaults: three empty pages, finite,
    // auto-playing, with both buttons.
    DCCarousel(
        prevItems = {

        },
        nextItems = {

        },
        items = listOf({

        }, {

        },  {

        })
    )
}
