/*
 * Creates each thread's first value for this ThreadLocal, with the kind of value picked by the
 * integer fixed at construction. Ids 0 to 5 give, in order, a zero long, a coroutine context
 * pairing a UI dispatcher with its frame clock, a US-locale date formatter, a fresh holder, a
 * per-thread state object also recorded in a shared weak map, and a Random. Any other id gives an
 * empty HashMap. Values are built lazily, on a thread's first get.
 */
package com.google.android.gms.dynamite;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.sqlite.SQLite;

import com.google.android.gms.internal.measurement.zzabt;
import com.google.android.gms.internal.measurement.zzlf;
import com.google.android.gms.internal.measurement.zzvy;
import com.google.android.gms.internal.measurement.zzwq;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.WeakHashMap;

import kotlin.coroutines.CoroutineContext;

public final class zze extends ThreadLocal {
   // Selects which per-thread value this instance creates
   public final int classId;

   public zze(int classId) {
      super();
      this.classId = classId;
   }

   @Override //java.lang.ThreadLocal
   public final Object initialValue() {
      switch (this.classId) {
         case 0:
            return 0L;
         case 1: {
            Object mainDelegate = AndroidUiDispatcher.Main$delegate;
            Choreographer choreographer = Choreographer.getInstance();
            Looper looper = Looper.myLooper();
            // Fails fast on threads without a Looper, because the handler and dispatcher both need
            // the calling thread's message loop.
            if (looper == null) {
               throw new IllegalStateException("no Looper on this thread");
            }
            Handler handler = SQLite.createAsync(looper);
            AndroidUiDispatcher dispatcher = new AndroidUiDispatcher(choreographer, handler);
            return CoroutineContext.Element.DefaultImpls.plus(dispatcher, dispatcher.frameClock);
         }
         case 2:
            Locale locale = Locale.US;
            // SimpleDateFormat is not thread-safe, so each thread gets its own formatter.
            return new SimpleDateFormat("yyyy-MM-dd", locale);
         case 3: {
            zzabt holder = new zzabt();
            holder.zzb = 0;
            return holder;
         }
         case 4: {
            zzlf.zza(Thread.currentThread());
            zzwq threadState = new zzwq();
            threadState.zza = false;
            threadState.zzb = null;
            Thread thread = Thread.currentThread();
            WeakHashMap threadStates = zzvy.zze;
            // The weak map is shared by all threads, so the put is synchronized on it; its weak
            // keys let entries for unreachable threads be dropped.
            synchronized (threadStates) {
               threadStates.put(thread, threadState);
               return threadState;
            }
         }
         case 5:
            return new Random();
      }
      // Reached for any id outside 0 to 5, such as 6 or -1, and gives each thread its own empty
      // map.
      return new HashMap();
   }
}
