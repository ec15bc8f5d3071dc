/*
 * Holds an EnergyInfoFetcher in a public property and adds no behaviour of its own.
 */
package energy.info2

import app.collector.EnergyInfoFetcher

class EnergyInfoRepository(
    val energyAppInfoRequestHandler: EnergyInfoFetcher,
)
