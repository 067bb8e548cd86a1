/*
 * A ReadableConfig wrapper around camera capture-request options, plus a builder that collects
 * them in its own mutable bundle. Builder.from seeds a builder from a source Config by inserting
 * each matching option with the source priority and value. More options can be added through
 * getMutableConfig before build wraps the bundle's contents in a read-only OptionsBundle.
 */
package app.camera.option;

import androidx.annotation.NonNull;
import androidx.camera.core.ExtendableBuilder;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.ReadableConfig;

public class CaptureRequestOptions implements ReadableConfig {

    private final Config options;

    public CaptureRequestOptions(@NonNull Config options) {
        this.options = options;
    }

    @Override
    @NonNull
    public Config getConfig() {
        return options;
    }

    /**
     * Builder for a {@link CaptureRequestOptions}.
     */
    public static final class Builder implements ExtendableBuilder<CaptureRequestOptions> {

        private final MutableOptionsBundle bundle = MutableOptionsBundle.create();

        /**
         * Creates a new {@link Builder} from a given configuration
         */
        @NonNull
        public static Builder from(@NonNull Config config) {
            Builder builder = new Builder();
            // Only options whose id starts with this prefix are copied, so a full camera config
            // can be passed without bringing other settings along.
            config.findOptions("camera2.captureRequest.option.", option -> copyOption(builder, config, option));
            return builder;
        }

        private static boolean copyOption(
                CaptureRequestOptions.Builder builder,
                Config sourceConfig,
                Config.Option<?> key) {
            @SuppressWarnings("unchecked") // Options/values are being copied directly
                    Config.Option<Object> objectKey = (Config.Option<Object>) key;
            builder.getMutableConfig().insertOption(objectKey,
                    sourceConfig.getOptionPriority(objectKey), sourceConfig.retrieveOption(objectKey));
            // Returning true lets findOptions continue to the next matching option, so every match
            // is copied and not just the first.
            return true;
        }

        @Override
        @NonNull
        public MutableConfig getMutableConfig() {
            return bundle;
        }

        @NonNull
        public CaptureRequestOptions build() {
            return new CaptureRequestOptions(OptionsBundle.from(bundle));
        }
    }
}
