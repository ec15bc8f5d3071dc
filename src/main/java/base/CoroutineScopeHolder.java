/*
 * Gives each subclass one CoroutineScope, built in the constructor, that runs on the main
 * immediate dispatcher under a SupervisorJob.
 */
package base;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class CoroutineScopeHolder {
   public final CoroutineScope scope;

   public CoroutineScopeHolder() {
      CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
      // SupervisorJob keeps a failing child coroutine from cancelling the scope or its sibling
      // coroutines.
      this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate().plus(SupervisorKt.SupervisorJob((Job) null)));
   }
}
