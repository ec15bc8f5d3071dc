/*
 * Keeps the latest energy, coin and progress state received over a socket and sends energy actions
 * back through the same service. Outgoing actions become EnergySocketAction objects stamped with
 * the current time in milliseconds, serialized to a string and passed to energySocketApi.postBody.
 * Incoming payloads reach handleSocketEvent, which maps the action string to an EnergyActionType,
 * reports missing fields of update and retrieve payloads to developer analytics, and publishes a
 * flattened OnUpdateEvent through dataState. init launches a startup block on the manager's own
 * scope, and every incoming event sets processingFlag to true.
 */
package app.event

import app.analytics.AnalyticsReporter
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import serialization.provideDefaultDispatcher
import scene.api.DialogueService
import app.io.ForwardingSink
import energy.model.EnergySocketAction
import energy.model.EnergySocketUpdateData
import app.auth2.AuthenticatorHandler

/**
 * energySocketApi carries both the outgoing posts made here and the response stream that
 * SocketConnectionStarter reads. AuthenticatorRefresher reaches prinolixAuthenticatorHandler
 * through this object. ioDispatcher is used only to build scope.
 */
class EnergySocketManager constructor(
    val energySocketApi: DialogueService,
    val socketConnectionLifecycle: ForwardingSink,
    val prinolixAuthenticatorHandler: AuthenticatorHandler,
    val developerAnalyticsRepository: AnalyticsReporter, ioDispatcher: CoroutineDispatcher
) {

    /**
     * Null until the first update or retrieve payload with a non-null data section arrives. Each
     * later payload replaces the state whole rather than merging into it, so a field missing from
     * the newer payload becomes null even if an earlier payload set it.
     */
    val dataState: MutableStateFlow<OnUpdateEvent?> = MutableStateFlow(null)
    /**
     * There is no replay and one extra buffer slot, so one value can be emitted without suspending
     * while collectors lag. A value emitted while nothing is collecting is dropped.
     */
    val actionChannel = MutableSharedFlow<EnergyActionType>(extraBufferCapacity = 1)
    /**
     * handleSocketEvent sets this to true on every event, whatever its action. Nothing in this
     * class resets it, so here it reads as whether any event has arrived since construction.
     */
    val processingFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * CoroutineScope adds a plain Job when the context has none, so an exception escaping the
     * startup block cancels this whole scope.
     */
    val scope = CoroutineScope(ioDispatcher)

    init {
        // StartupLambda gets this manager and a null second argument and is cast to the receiver
        // type that launch expects. It is launched during construction, so it may run at the same
        // time as the caller's first use of the manager.
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = StartupLambda(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The four energy change types each post one message, RETRIEVE goes through
     * requestEnergyRetrieve, and any other type, UPDATE included, sends nothing.
     */
    fun sendEnergyAction(actionType: EnergyActionType) {
        when (actionType) {
            // The four branches below share one shape and differ only in the enum whose value
            // fills action, so a new outgoing type needs its own copy of this block.
            EnergyActionType.INCREASE_TELL_A_FRIEND -> {
                // requestId is the current time in milliseconds, so two actions sent within the
                // same millisecond carry the same id.
                val action = EnergySocketAction(
                    action = EnergyActionType.INCREASE_TELL_A_FRIEND.value,
                    requestId = System.currentTimeMillis()
                )
                // The action is serialized with the format returned by provideDefaultDispatcher
                // and handed to postBody. Nothing here looks at a reply.
                energySocketApi.postBody(
                    provideDefaultDispatcher().encodeToString(
                        EnergySocketAction.serializer(),
                        action
                    )
                )
            }

            EnergyActionType.INCREASE_TYPE_FAST -> {
                val action = EnergySocketAction(
                    action = EnergyActionType.INCREASE_TYPE_FAST.value,
                    requestId = System.currentTimeMillis()
                )
                energySocketApi.postBody(
                    provideDefaultDispatcher().encodeToString(
                        EnergySocketAction.serializer(),
                        action
                    )
                )
            }

            EnergyActionType.DECREASE_TYPE_FAST_ATTEMPTS -> {
                val action = EnergySocketAction(
                    action = EnergyActionType.DECREASE_TYPE_FAST_ATTEMPTS.value,
                    requestId = System.currentTimeMillis()
                )
                energySocketApi.postBody(
                    provideDefaultDispatcher().encodeToString(
                        EnergySocketAction.serializer(),
                        action
                    )
                )
            }

            EnergyActionType.DECREASE_GAME_MISTAKE -> {
                val action = EnergySocketAction(
                    action = EnergyActionType.DECREASE_GAME_MISTAKE.value,
                    requestId = System.currentTimeMillis()
                )
                energySocketApi.postBody(
                    provideDefaultDispatcher().encodeToString(
                        EnergySocketAction.serializer(),
                        action
                    )
                )
            }

            // Reusing requestEnergyRetrieve keeps the retrieve message built in one place.
            EnergyActionType.RETRIEVE -> {
                requestEnergyRetrieve()
            }

            else -> {}
        }
    }


    /**
     * Posts a RETRIEVE action with a millisecond requestId. Incoming events whose action is
     * "retrieve" are handled exactly like "update" in handleSocketEvent.
     */
    fun requestEnergyRetrieve() {
        val action = EnergySocketAction(
            action = EnergyActionType.RETRIEVE.value,
            requestId = System.currentTimeMillis()
        )
        energySocketApi.postBody(
            provideDefaultDispatcher().encodeToString(
                EnergySocketAction.serializer(),
                action
            )
        )
    }

    /**
     * Recognized update and retrieve events that carry data replace dataState. The other
     * recognized actions only count as processed. A null or unknown action string is tracked as
     * onSocketSuccessfulEventMissingAction.
     */
    fun handleSocketEvent(data: EnergySocketUpdateData) {

        // Mark that a socket event has been received.
        do  {
            // Reads the flag and retries compareAndSet until no other thread changed it in
            // between. Because the new value is always true, the net effect is an atomic set to
            // true.
            val expected = processingFlag.value
        } while (!processingFlag.compareAndSet(expected, true))

        // Stays false only when the action is null or unrecognized, which is the case the final
        // report covers.
        var isProcessed = false
        // Action strings are matched exactly, case included, and anything outside the six listed
        // maps to null. For example "Update" gives null and ends in the missing-action report,
        // while a null action skips this block entirely.
        data.action?.let { actionString ->
            val actionType = when (actionString) {
                "retrieve" -> EnergyActionType.RETRIEVE
                "update" -> EnergyActionType.UPDATE
                "energy_decrease_for_error" -> EnergyActionType.DECREASE_GAME_MISTAKE
                "decrease_type_fast_for_lose" -> EnergyActionType.DECREASE_TYPE_FAST_ATTEMPTS
                "energy_increase_type_fast" -> EnergyActionType.INCREASE_TYPE_FAST
                "energy_increase_tell_a_friend" -> EnergyActionType.INCREASE_TELL_A_FRIEND
                else -> null
            }
            if (actionType != null) {
                // Only UPDATE and RETRIEVE change state. The four energy change actions fall into
                // else when received.
                when (actionType) {
                    EnergyActionType.UPDATE, EnergyActionType.RETRIEVE -> {
                        // A payload without a data section builds no state and leaves dataState
                        // unchanged. The missing-data event below reports that case instead.
                        data.data?.let { it ->
                            with(it) {
                                // Each section is copied to a local so it can be smart-cast after
                                // its null check. A null section is reported once under its own
                                // name and its fields are skipped, while a present section reports
                                // each null field under a dotted path.
                                val coins = coins
                                if (coins == null) {
                                    developerAnalyticsRepository.reportSocketDataMissingField("coins")
                                } else {
                                    if (coins.amount == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                        "coins.amount"
                                    )
                                    if (coins.comboLength == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                        "coins.comboLength"
                                    )
                                }
                                val energy = energy
                                if (energy == null) {
                                    developerAnalyticsRepository.reportSocketDataMissingField("energy")
                                } else {
                                    if (energy.amount == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                        "energy.amount"
                                    )
                                    if (energy.max == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                        "energy.max"
                                    )
                                    if (energy.timer == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                        "energy.timer"
                                    )
                                }
                                val tf = typeFast
                                if (tf == null) {
                                    developerAnalyticsRepository.reportSocketDataMissingField("typeFast")
                                } else {
                                    if (tf.amount == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                        "typeFast.amount"
                                    )
                                    if (tf.max == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                        "typeFast.max"
                                    )
                                    if (tf.timer == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                        "typeFast.timer"
                                    )
                                }
                                val tellFriend = tellAFriend
                                if (tellFriend == null) {
                                    developerAnalyticsRepository.reportSocketDataMissingField("tellAFriend")
                                } else {
                                    if (tellFriend.amount == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                        "tellAFriend.amount"
                                    )
                                    if (tellFriend.max == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                        "tellAFriend.max"
                                    )
                                    if (tellFriend.timer == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                        "tellAFriend.timer"
                                    )
                                }
                                // changeRate has one checked field, so a single else-if covers it.
                                val changeR = changeRate
                                if (changeR == null) {
                                    developerAnalyticsRepository.reportSocketDataMissingField("changeRate")
                                } else if (changeR.coinToEnergy == null) {
                                    developerAnalyticsRepository.reportSocketDataMissingField("changeRate.coinToEnergy")
                                }
                                // The vip fields are checked only when vip itself is present, one
                                // level below privilege.
                                val privElem = privilege
                                if (privElem == null) {
                                    developerAnalyticsRepository.reportSocketDataMissingField("privilege")
                                } else {
                                    if (privElem.premium == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                        "privilege.premium"
                                    )
                                    val vipElem = privElem.vip
                                    if (vipElem == null) {
                                        developerAnalyticsRepository.reportSocketDataMissingField("privilege.vip")
                                    } else {
                                        if (vipElem.remainingTime == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                            "privilege.vip.remainingTime"
                                        )
                                        if (vipElem.totalTime == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                            "privilege.vip.totalTime"
                                        )
                                    }
                                }
                                val adv = advertising
                                if (adv == null) {
                                    developerAnalyticsRepository.reportSocketDataMissingField("advertising")
                                } else {
                                    if (adv.timer == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                        "advertising.timer"
                                    )
                                    if (adv.energyIncrease == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                        "advertising.energyIncrease"
                                    )
                                    if (adv.maxAttempts == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                        "advertising.maxAttempts"
                                    )
                                    // Report keys are the literal strings written here and are not
                                    // derived from property names, so changing one moves the
                                    // analytics data under a new key.
                                    if (adv.amount == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                        "advertising.Amount"
                                    )
                                }
                                val exp = experience
                                if (exp == null) {
                                    developerAnalyticsRepository.reportSocketDataMissingField("experience")
                                } else {
                                    if (exp.amount == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                        "experience.amount"
                                    )
                                    if (exp.level == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                        "experience.level"
                                    )
                                    // levelUpReward coins are checked only when the reward object
                                    // is present.
                                    val lud = exp.levelUpReward
                                    if (lud == null) {
                                        developerAnalyticsRepository.reportSocketDataMissingField("experience.leveUpReward")
                                    } else {
                                        if (lud.coins == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                            "experience.leveUpReward.coins"
                                        )
                                    }
                                    if (exp.maxForLevel == null) developerAnalyticsRepository.reportSocketDataMissingField(
                                        "experience.maxForLevel"
                                    )
                                }
                            }
                            // Validation never blocks this step: the state is built even when
                            // every section is missing, and each absent section yields nulls.
                            // decreaseForError, energyIncrease, rewards, statuses, tokens and
                            // arcade are copied without any missing-field report. Nested objects
                            // map to this package's types; for example, arcade amount and max
                            // become attemptsCount and maxAttempts.
                            val newState = OnUpdateEvent(
                                coinsAmount = it.coins?.amount,
                                coinsComboLength = it.coins?.comboLength,
                                energyAmount = it.energy?.amount,
                                energyMax = it.energy?.max,
                                energyTimer = it.energy?.timer,
                                typeFastAmount = it.typeFast?.amount,
                                typeFastMax = it.typeFast?.max,
                                typeFastTimer = it.typeFast?.timer,
                                tellAFriendAmount = it.tellAFriend?.amount,
                                tellAFriendMax = it.tellAFriend?.max,
                                tellAFriendTimer = it.tellAFriend?.timer,
                                changeRateCoinToEnergy = it.changeRate?.coinToEnergy,
                                energyDecreaseForError = it.energy?.decreaseForError,
                                typeFastEnergyIncrease = it.typeFast?.energyIncrease,
                                tellAFriendEnergyIncrease = it.tellAFriend?.energyIncrease,
                                rewardsGiftAlert = it.rewards?.updateCoins?.let { uC ->
                                    GiftAlert(
                                        amount = uC.amount,
                                        id = uC.id,
                                        used = uC.used
                                    )
                                },
                                experienceRewardAlert = it.rewards?.updateExperience?.let { uE ->
                                    GiftAlert(
                                        amount = uE.amount,
                                        id = uE.id,
                                        used = uE.used
                                    )
                                },
                                advertisingAmount = it.advertising?.amount,
                                advertisingMaxCount = it.advertising?.maxAttempts,
                                advertisingEnergyIncrease = it.advertising?.energyIncrease,
                                advertisingTimer = it.advertising?.timer,
                                level = it.experience?.level,
                                currentXp = it.experience?.amount,
                                maxForLevelXp = it.experience?.maxForLevel,
                                levelUpReward = it.experience?.levelUpReward?.let { uL ->
                                    LevelUpReward(
                                        coins = uL.coins
                                    )
                                },
                                receivedStatus = it.statuses?.receivedStatusId,
                                tokensAmount = it.tokens?.amount,
                                arcade = it.arcade?.let { uR ->
                                    Arcade(
                                        attemptsCount = uR.amount,
                                        maxAttempts = uR.max,
                                        timer = uR.timer,
                                        timeToPass = uR.timeToPass
                                    )
                                },
                                privilege = it.privilege?.let { uP ->
                                    Privilege(
                                        isPremium = uP.premium,
                                        vip = uP.vip?.let { v ->
                                            Vip(
                                                remainingTime = v.remainingTime,
                                                totalTime = v.totalTime
                                            )
                                        }
                                    )
                                }
                            )
                            // StateFlow skips emitting a value equal to the current one, so
                            // collectors may see nothing for a repeated identical payload if
                            // OnUpdateEvent compares by value.
                            dataState.value = newState
                            isProcessed = true
                        }
                        // isProcessed can be false here only when data was null, because the line
                        // above sets it right after publishing.
                        if (!isProcessed) {
                            AnalyticsTracker.trackEvent(AnalyticsEvent.onSocketSuccessfulEventMissingData)
                        }
                    }

                    else -> {}
                }
                // Any recognized action counts as processed, with or without data, so the
                // missing-action report never fires for it.
                isProcessed = true
            }
        }
        // Reached only for a null or unmatched action. The raw action string, or a fixed fallback
        // text when it is null, is sent as the actionValue parameter.
        if (!isProcessed) {
            AnalyticsTracker.trackEvent(
                AnalyticsEvent.onSocketSuccessfulEventMissingAction,
                Pair(
                    AnalyticsParam.actionValue,
                    (data.action
                        ?: "null bleat")
                )
            )
        }
    }

}
