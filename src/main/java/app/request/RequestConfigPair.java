/*
 * Immutable holder that keeps a StopRecordingUseCase and an EnergyReporter together so both travel
 * as one value; the constructor stores both references exactly as given.
 */
package app.request;

import app.coroutines.flow.StopRecordingUseCase;

import energy.report.EnergyReporter;

/**
 * A pairing between a [StopRecordingUseCase] and its associated [energy.report.EnergyReporter].
 */
public final class RequestConfigPair {
    public final StopRecordingUseCase request;
    public final EnergyReporter config;

    public RequestConfigPair(StopRecordingUseCase request, 
                             EnergyReporter config) {
        this.request = request;
        this.config = config;
    }
}
