/*
 * Rebuilds the repository's scene indexes from its seasons, then starts three background loaders
 * on the repository's scope. Invoking the action empties the key sets and resets progress, then
 * walks every season, episode and chapter. Each scene becomes a link filed in a map chosen by its
 * chapter kind, and also in the shared seasonMap under its scene id.
 */
package app.adventure2

import app.catalog.DefaultChapter
import app.catalog.IntroductionChapter
import app.catalog.QuizChapter
import app.support.interop.ComposeSupport

class ContentLoadAction(val store: AdventureRepository) {
    suspend operator fun invoke() {
        // Key sets and progress are reset before indexing begins.
        store.seasonKeys = emptySet()
        store.episodeKeys = emptySet()
        store.sceneKeys = emptySet()
        store.resetProgress()

        for (season in store.getSeasons()) {
            for (episode in season.episodes) {
                for (chapter in episode.chapters) {
                    when (chapter) {
                        is DefaultChapter -> {
                            for (scene in chapter.scenes) {
                                val ref = DefaultSceneLink(scene, chapter, episode, season)
                                store.chapterMap[scene.sceneId] = ref
                                // Default, introduction and quiz scenes all land in seasonMap, so
                                // one scene id lookup covers every chapter kind.
                                store.seasonMap[scene.sceneId] = ref
                            }
                        }
                        is IntroductionChapter -> {
                            for (scene in chapter.scenes) {
                                val ref = IntroductionSceneLink(scene, chapter, episode, season)
                                store.episodeMap[scene.sceneId] = ref
                                store.seasonMap[scene.sceneId] = ref
                            }
                        }
                        is QuizChapter -> {
                            val ref = QuizChapterLink(chapter, episode, season)
                            // One link is stored per quiz chapter, keyed by its priority rather
                            // than by a scene id.
                            store.choiceMap[chapter.priority] = ref
                            for (scene in chapter.scenes) {
                                val sceneRef = QuizSceneLink(scene, chapter, episode, season)
                                store.sceneMap[scene.sceneId] = sceneRef
                                store.seasonMap[scene.sceneId] = sceneRef
                            }
                        }
                    }
                }
            }
            // Final quiz scenes are indexed once per season
            for (fScene in season.jaltaLor?.scenes ?: emptyList()) {
                // A season with a null jaltaLor adds nothing here, and these scenes are never put
                // into seasonMap.
                store.questMap[fScene.sceneId] = JaltaLorSceneLink(fScene, season)
            }
        }

        // The loaders start only after all the indexing above is done, so they see the filled
        // maps.
        ComposeSupport.startCoroutineWithContext(store.scope, AdventureProgressLoader(store))
        ComposeSupport.startCoroutineWithContext(store.scope, CompletedQuizLoader(store))
        ComposeSupport.startCoroutineWithContext(store.scope, JaltaLorLoader(store))
    }
}
