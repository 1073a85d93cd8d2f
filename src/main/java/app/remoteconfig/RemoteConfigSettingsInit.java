package app.remoteconfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;

/**
 * RemoteConfigSettings and init
 */
public final class RemoteConfigSettingsInit extends Lambda implements Function1 {
    /**
     * The class holds no state, so one shared instance serves every call.
     */
    public static final RemoteConfigSettingsInit INSTANCE = new RemoteConfigSettingsInit();

    public RemoteConfigSettingsInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        FirebaseRemoteConfigSettings.Builder builder = (FirebaseRemoteConfigSettings.Builder) receiver;
        Intrinsics.checkNotNullParameter(builder, "$this$remoteConfigSettings");
        // Only setMinimumFetchIntervalInSeconds(0L) is applied to the builder; the receiver must be a
        // FirebaseRemoteConfigSettings.Builder, or the cast above throws.
        builder.setMinimumFetchIntervalInSeconds(0L);
        return Unit.INSTANCE;
    }
}
