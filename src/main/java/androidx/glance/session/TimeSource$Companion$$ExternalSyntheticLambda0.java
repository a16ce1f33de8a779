/*
 * Bundles several unrelated callbacks in one object, with an int id fixed at construction that
 * only notifyListener reads. Corner sizing and text length counting are delegated to static
 * methods on MaskableFrameLayout and TextInputLayout, get always throws, and onSchedule ignores
 * its input. apply(Object) maps a list of WorkSpec$WorkInfoPojo to their WorkInfo forms.
 */
package androidx.glance.session;

import android.app.ApplicationExitInfo;
import android.text.Editable;

import androidx.arch.core.util.Function;
import androidx.transition.Transition;
import androidx.transition.Transition$TransitionListener;
import androidx.transition.Transition$TransitionNotification;
import androidx.work.impl.model.WorkSpec$WorkInfoPojo;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Supplier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TimeSource$Companion$$ExternalSyntheticLambda0 implements ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, Supplier, Function, Transition$TransitionNotification, TransportScheduleCallback {
    /**
     * Set once by the constructor; callers must pass the id matching the transition callback they
     * want forwarded.
     */
    public final /* synthetic */ int $r8$classId;

    public TimeSource$Companion$$ExternalSyntheticLambda0(int classId) {
        this.$r8$classId = classId;
    }

    /**
     * Only a cast, so an argument of any other type throws ClassCastException.
     */
    public static ApplicationExitInfo m(Object obj) {
        return (ApplicationExitInfo) obj;
    }

    /**
     * Passes the corner size unchanged to a static MaskableFrameLayout method and returns its
     * result.
     */
    public final /* synthetic */ CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.$r8$lambda$Agw_urQ8Ww6aiBeJU9RbO6qyqA8(cornerSize);
    }

    public final /* synthetic */ int countLength(Editable editable) {
        return TextInputLayout.$r8$lambda$o92w5de0KdW2_dMexjlsVyV6EjQ(editable);
    }

    /**
     * Throws IllegalStateException on every call, whatever the class id.
     */
    public final /* synthetic */ Object get() {
        throw new IllegalStateException();
    }

    /**
     * Any exception passed in is dropped.
     */
    public final /* synthetic */ void onSchedule(Exception exc) {
    }

    // The class id selects which transition callback this instance forwards.
    public final /* synthetic */ void notifyListener(Transition$TransitionListener transitionListener, Transition transition, boolean z) {
        switch (this.$r8$classId) {
            case 15:
                // Start and end forward the flag z, while cancel, pause and resume drop it.
                transitionListener.onTransitionStart(transition, z);
                return;
            case 16:
                transitionListener.onTransitionEnd(transition, z);
                return;
            case 17:
                transitionListener.onTransitionCancel(transition);
                return;
            case 18:
                transitionListener.onTransitionPause(transition);
                return;
            // Every id outside 15 to 18 lands here, so ids 0 or 19 both call onTransitionResume.
            default:
                transitionListener.onTransitionResume(transition);
                return;
        }
    }

    public final /* synthetic */ Object apply(Object obj) {
        List list = (List) obj;
        // A null list maps to null rather than an empty list.
        if (list == null) {
            return null;
        }
        List<WorkSpec$WorkInfoPojo> list2 = list;
        // For a List this presizes to its size, so three pojos give capacity 3.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        // Output keeps input order, one WorkInfo per pojo.
        for (WorkSpec$WorkInfoPojo workInfo : list2) {
            arrayList.add(workInfo.toWorkInfo());
        }
        return (List) arrayList;
    }
}
