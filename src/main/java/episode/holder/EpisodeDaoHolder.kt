/*
 * Holds one EpisodeDao in a read-only property and adds no behavior.
 */
package episode.holder

import episode.EpisodeDao

class EpisodeDaoHolder(val episodeDao: EpisodeDao) {

}
