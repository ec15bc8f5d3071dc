/*
 * Casts source to n_2 and collects its a into a d_2 holding a new list, state and 1.
 */
package app.refresh

import androidx.compose.runtime.MutableState
import app.refresh.d_2
import app.refresh.m_2
import app.refresh.n_2

suspend fun refreshSecondary(source: m_2, state: MutableState<Boolean>) {
    val list = ArrayList<Any>()
    with(source as n_2) {
        a.collect(d_2(list, state, 1))
    }
}
