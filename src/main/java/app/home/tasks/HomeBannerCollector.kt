/*
 * Collects the chapter repository's thumbnail flow into a home state collector.
 */
package app.home.tasks

import com.prinolix.ed.home.HomeScreenViewModel

suspend fun HomeScreenViewModel.collectBanner() {
    chapterListUseCase.repository.thumbnailFlow.collect(HomeStateCollector2(this, 9))
}
