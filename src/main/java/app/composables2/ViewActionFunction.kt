/*
 * Packs many small no-argument actions into one Function0. Each action is chosen by an integer
 * index fixed at construction and applied to an untyped receiver, which is cast to the type that
 * index expects. In invoke, indices 0 to 17 run a side effect through run and return Unit, while
 * 18 and above build and return a value, two of them through resolve. A receiver of the wrong type
 * for its index fails with ClassCastException only when the action is invoked. Many run cases flip
 * or set a value holder or call a callback stored on the receiver; the diagnostics case also
 * launches and cancels coroutines.
 */
package app.composables2

import a20.e0_2
import a20.h0_2
import a20.i0_2
import a20.j0_2
import a20.k0_2
import a20.l0_2
import a20.m0_2
import a20.o1_2
import a20.s1_2
import com.prinolix.ed.settings.ui.developer.diagnostics.DiagnosticsScreenViewModel
import com.prinolix.ed.settings.ui.developer.games.SceneGamesViewModel
import com.prinolix.ed.settings.ui.developer.main.MainDeveloperSettingsScreenViewModel
import com.prinolix.ed.settings.ui.developer.sceneslist.DeveloperSettingsScenesListViewModel
import diagnostics.AdventureCheck
import diagnostics.ArcadeCheck
import diagnostics.CharacterCheck
import diagnostics.ContentCheck
import diagnostics.DiagnosticCheck
import diagnostics.DiagnosticState
import diagnostics.FinishedState
import diagnostics.Idle
import diagnostics.LanguagesCheck
import diagnostics.LocalisationsCheck
import diagnostics.RunDiagnosticCoroutine
import diagnostics.ScenesContentCheck
import diagnostictype.DiagnosticType
import e10.b0_2
import expandablecard.ExpandableCardState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import jaltalor.JaltaLorButtonState
import g20.c0_2
import g20.u0_2
import app.game.item.SceneGameItemViewModel
import h20.j_2
import j20.a0_2
import java.util.Arrays
import menuitem.MenuItemState
import app.navigation.action.OnJaltaLorClick
import o30.m_2
import sceneentry.SceneEntry
import sceneentry.SceneEntryItem
import scenegroup.SceneGroup
import sceneitem.SceneItemState
import app.devsettings.scenes.DisplayAll
import app.devsettings.scenes.DisplayFiltered
import app.expand.ExpandableSection
import app.selection.SelectionHolder
import selectionitem.SelectableItem
import settingsbase.BaseSettingsItem
import app.settings.actions.OnSettingsItemClick
import settingsitem.SettingsItem
import settingsrow.ActionRowState
import settingsrow.SwitchRowState
import togglerow.ToggleRowState

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import v30.z_2

/**
 * receiver is whatever object the chosen action reads. index must match the receiver's type, since
 * nothing checks it before the cast.
 */
class ViewActionFunction(
    @JvmField val receiver: Any?,
    @JvmField val index: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Used by invoke indices 25 and 27. Index 25 takes the first path; any other index takes the
     * second, whose result is cast to m_2.
     */
    fun resolve(): m_2 {
        return when (index) {
            25 -> ((receiver as c0_2).Q(d20.q_2.i) as a0_2).L
            else -> {
                val source = receiver as u0_2
                source.b.invoke(source.c) as m_2
            }
        }
    }

    /**
     * Side effects for invoke indices 0 to 17. Index 17, and any other unmatched index, falls to
     * the last branch, which toggles an ExpandableCardState.
     */
    fun run() {
        when (index) {
            0 -> {
                val holder = receiver as SceneDrararoHolder
                // Sends Next to collectors of the holder's flow without suspending, so it can run
                // straight from a click.
                holder.vocalizer.tryEmit(WrongFrameEvent.Next)
            }
            1 -> (receiver as SceneItemState).onClick.invoke()
            2 -> (receiver as ActionRowState).onClick.invoke()
            3 -> {
                val row = receiver as SwitchRowState
                val checked = row.checked
                // The switch flips its own state before notifying, so onCheckedChange receives the
                // new value: a switch that was false passes true.
                checked.setValue(!(checked.getValue() as Boolean))
                val value = checked.getValue()
                row.onCheckedChange.invoke(value)
            }
            4 -> {
                val model = receiver as DiagnosticsScreenViewModel
                // One click acts as start, stop or reset, depending on the current status.
                val value10 = model.statusState.getValue() as DiagnosticState
                if (value10 is DiagnosticCheck) {
                    // A running check is stopped by cancelling the children of the model's
                    // coroutine scope, and status then returns to Idle.
                    model.coroutineScope.cancelChildren()
                    model.statusState.setValue(Idle)
                } else if (value10 == Idle) {
                    // From Idle, a check starts only while runningState is true; otherwise the
                    // click does nothing.
                    if (model.runningState.getValue() as Boolean) {
                        val n = model.logSink
                        // The selected diagnostic type decides which check is started.
                        val when16: DiagnosticCheck = when ((n.typeSelection.state.getValue() as DiagnosticType).ordinal) {
                            0 -> ContentCheck(n.checkTarget())
                            1 -> LanguagesCheck
                            2 -> LocalisationsCheck
                            3 -> CharacterCheck(n.checkTarget())
                            4 -> ScenesContentCheck(n.checkTarget())
                            5 -> ArcadeCheck(n.checkTarget())
                            6 -> AdventureCheck(n.checkTarget())
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Old log entries are cleared before launching, so the new run's output
                        // starts empty.
                        model.logEntries.items.clear()
                        // model.coroutineScope is passed as the context, so the new job becomes a
                        // child of its job, which the cancelChildren call above relies on.
                        model.viewModelScope.launch(
                            model.coroutineScope,
                            block = RunDiagnosticCoroutine(
                                when16,
                                model,
                                null
                            ) as suspend CoroutineScope.() -> Unit,
                        )
                        // Status becomes the chosen check right after the launch, so the next
                        // click takes the cancel branch.
                        model.statusState.setValue(when16)
                    }
                } else if (value10 is FinishedState) {
                    // A finished run only resets to Idle; another click is needed to start again.
                    model.statusState.setValue(Idle)
                }
            }
            5 -> {
                val selection = receiver as SelectionHolder
                for (obj in selection.items.getValue() as Iterable<*>) {
                    val item = obj as SelectableItem
                    // allSelected is read for each item but not changed inside the loop, so every
                    // item gets the same value: if all were selected, all are cleared, otherwise
                    // all are selected.
                    if (selection.allSelected.getValue() as Boolean) {
                        item.selected.setValue(false)
                    } else {
                        item.selected.setValue(true)
                    }
                }
                // Recomputed from the items rather than negated, then the selected list goes to
                // the callback.
                selection.allSelected.setValue(selection.areAllSelected())
                val list = selection.selectedItems()
                selection.onSelectionChanged.invoke(list)
            }
            6 -> {
                val item = receiver as SelectableItem
                // The item passes itself to its own toggle callback.
                item.onToggle.invoke(item)
            }
            7 -> (receiver as SceneGamesViewModel).refresh()
            8 -> {
                val gameItem = receiver as SceneGameItemViewModel
                // The callback receives the game's id, not the item.
                gameItem.onClick.invoke(gameItem.game.getId())
            }
            9 -> (receiver as MainDeveloperSettingsScreenViewModel).homeNavigationManager.navigator.navigate()
            10 -> {
                val model3 = receiver as DeveloperSettingsScenesListViewModel
                val value = model3.searchQuery.getValue() as String
                // Any non-empty query filters. For example, the query "12" keeps each entry whose
                // scene id, as a string, contains "12", case-sensitive.
                val s = value.length > 0
                val sections = model3.sections
                if (s) {
                    val listArrayListProfiles = ArrayList<Any?>()
                    // Flattens sections into groups, then groups into entries, before matching
                    // ids.
                    for (sceneItem in sections) {
                        listArrayListProfiles.addAll((sceneItem as ExpandableSection).children)
                    }
                    val listArrayListLanguages = ArrayList<Any?>()
                    for (o in listArrayListProfiles) {
                        listArrayListLanguages.addAll((o as SceneGroup).entries)
                    }
                    val listArrayList: ArrayList<Any?> = ArrayList<Any?>()
                    for (profileStatusItem in listArrayListLanguages) {
                        val str = java.lang.String.valueOf((profileStatusItem as SceneEntry).scene().id())
                        if (str.contains(value, false)) {
                            listArrayList.add(profileStatusItem)
                        }
                    }
                    // The filtered list is rebuilt on every call, even when the query is
                    // unchanged.
                    model3.sceneState.setValue(DisplayFiltered(listArrayList))
                } else if (model3.sceneState.getValue() !is DisplayAll) {
                    // An empty query restores the full sections only when the state is not already
                    // DisplayAll, so the same state is not written again.
                    model3.sceneState.setValue(DisplayAll(sections))
                }
            }
            11 -> {
                val section = receiver as ExpandableSection
                // Flips the section between expanded and collapsed.
                if (section.expanded.getValue() as Boolean) section.expanded.setValue(false) else section.expanded.setValue(true)
                return
            }
            12 -> {
                val entryItem = receiver as SceneEntryItem
                entryItem.onClick.invoke(entryItem)
                return
            }
            13 -> (receiver as MenuItemState).onClick.invoke()
            14 -> {
                val checked = (receiver as ToggleRowState).checked
                checked.setValue(!(checked.getValue() as Boolean))
                return
            }
            15 -> {
                val settingsItem: BaseSettingsItem = receiver as SettingsItem
                settingsItem.events.f(OnSettingsItemClick(settingsItem.setting))
                return
            }
            16 -> {
                val button = receiver as JaltaLorButtonState
                button.events.f(OnJaltaLorClick)
                return
            }
            else -> {
                val expanded = (receiver as ExpandableCardState).expanded
                expanded.setValue(!(expanded.getValue() as Boolean))
                return
            }
        }
    }

    /**
     * Indices 0 to 17 share run and return Unit. From 18 on, each branch returns the value it
     * builds.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                run()
                Unit
            }
            1 -> {
                run()
                Unit
            }
            2 -> {
                run()
                Unit
            }
            3 -> {
                run()
                Unit
            }
            4 -> {
                run()
                Unit
            }
            5 -> {
                run()
                Unit
            }
            6 -> {
                run()
                Unit
            }
            7 -> {
                run()
                Unit
            }
            8 -> {
                run()
                Unit
            }
            9 -> {
                run()
                Unit
            }
            10 -> {
                run()
                Unit
            }
            11 -> {
                run()
                Unit
            }
            12 -> {
                run()
                Unit
            }
            13 -> {
                run()
                Unit
            }
            14 -> {
                run()
                Unit
            }
            15 -> {
                run()
                Unit
            }
            16 -> {
                run()
                Unit
            }
            17 -> {
                run()
                Unit
            }
            18 -> {
                val source = receiver as hz.a_2
                // The new object is both passed on and returned.
                val result = lz.g_2()
                source.b.b(result)
                result
            }
            19 -> s1_2.a((receiver as e0_2).c())
            20 -> h0_2(receiver as i0_2)
            21 -> j0_2(receiver as k0_2)
            22 -> l0_2(receiver as m0_2)
            23 -> {
                val upperBounds = (receiver as a20.p1_2).s.getUpperBounds()
                // Builds one o1_2 per upper bound, in the bounds' order, with null as the second
                // argument.
                val list1 = ArrayList<Any?>(b0_2.m(upperBounds, 10))
                for (bound in upperBounds) {
                    list1.add(o1_2(bound as z_2, null))
                }
                list1
            }
            24 -> {
                // Annotation-style hash: array values are hashed by content.
                var i = 0
                // Each entry adds (127 times the key's hash) xor the value's hash. Because the
                // parts are summed, map iteration order does not change the result. A null value
                // throws NullPointerException through the !!.
                for ((key, value2) in (receiver as Map<*, *>)) {
                    val name = key as String
                    val valueHash = when (value2) {
                        is BooleanArray -> Arrays.hashCode(value2)
                        is CharArray -> Arrays.hashCode(value2)
                        is ByteArray -> Arrays.hashCode(value2)
                        is ShortArray -> Arrays.hashCode(value2)
                        is IntArray -> Arrays.hashCode(value2)
                        is FloatArray -> Arrays.hashCode(value2)
                        is LongArray -> Arrays.hashCode(value2)
                        is DoubleArray -> Arrays.hashCode(value2)
                        is Array<*> -> Arrays.hashCode(value2)
                        else -> value2!!.hashCode()
                    }
                    // For example, key "a" (hash 97) with Int value 1: 97 * 127 = 12319, and 12319
                    // xor 1 = 12318, added to i.
                    i += valueHash xor (name.hashCode() * 127)
                }
                i
            }
            25 -> resolve()
            26 -> {
                // The initializer runs at most once. It is cleared after the first call, so a
                // second invoke hits the AssertionError.
                val builtIns = receiver as f20.i_2
                val initializer = builtIns.f
                    ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                val settings = initializer.invoke() as f20.h_2
                builtIns.f = null
                settings
            }
            27 -> resolve()
            28 -> {
                val scope = receiver as j_2
                scope.a.j(scope.b).h()
            }
            else -> {
                // Collects strings in order: a.s, then an "under-migration:" entry when b is set,
                // then one "@key:" entry per entry of c. They are passed through e10.z_2.a and
                // returned as an array.
                val settings = receiver as o20.b0_2
                val names = f10.c_2<String>()
                names.add(settings.a.s)
                val migration = settings.b
                if (migration != null) {
                    names.add("under-migration:" + migration.s)
                }
                for (entry in settings.c.entries) {
                    names.add("@" + entry.key + ":" + (entry.value as o20.i0_2).s)
                }
                e10.z_2.a(names).toTypedArray()
            }
        }
    }
}
