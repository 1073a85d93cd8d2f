package app.remoteconfig;

import dh.Function1;

import eh.Intrinsics;
import eh.Lambda;

import nd.FirebaseRemoteConfigSettings;

import sg.Unit;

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
        Intrinsics.g(builder, "$this$remoteConfigSettings");
        // Only a(0L) is applied to the builder; the receiver must be a
        // FirebaseRemoteConfigSettings.Builder, or the cast above throws.
        builder.a(0L);
        return Unit.a;
    }
}
