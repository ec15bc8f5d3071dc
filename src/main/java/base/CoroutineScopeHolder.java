package base;

import h40.Dispatchers;

import app.shared.ui.o_2;

import app.support.interop.g_2;

import m40.e_2;
import m40.s_2;

import n40.d_2;

public abstract class CoroutineScopeHolder {
   public final e_2 scope;

   /**
    * Each instance builds its own scope once, at construction, and keeps it for its lifetime.
    */
   public CoroutineScopeHolder() {
      d_2 defaultDispatcher = Dispatchers.a;
      this.scope = o_2.a(((i40.d_2)s_2.a).J.plus(g_2.m()));
   }
}
