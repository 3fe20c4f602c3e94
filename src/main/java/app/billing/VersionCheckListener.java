package app.billing;

import android.content.pm.PackageManager;

import actions.MenuActionListener;
import configvalues.ParameterReader;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import remoteconfig.RemoteConfig;

import com.google.android.material.card.MaterialCardView;
import com.talnetix.guesstheplayer.R;
import com.talnetix.guesstheplayer.game.view.menu.MenuFragment;

public final class VersionCheckListener implements OnCompleteListener {

    public final MenuFragment fragment;

    public final RemoteConfig remoteConfig;

    @Override
    public final void onComplete(Task task){

        MenuFragment fragment = this.fragment;
        RemoteConfig remoteConfig = this.remoteConfig;
        if (task.isSuccessful()){
            ParameterReader remoteConfigValues = remoteConfig.parameters;
            String lastVersion = ParameterReader.readString(remoteConfigValues.activeConfigs, "last_version");
            if (lastVersion != null) {
                remoteConfigValues.notifyAccess("last_version", ParameterReader.configsOf(remoteConfigValues.activeConfigs));
            }
            else {
                lastVersion = ParameterReader.readString(remoteConfigValues.defaultConfigs, "last_version");
                if (lastVersion == null) {
                    ParameterReader.logMissing("last_version", "String");
                    lastVersion = "";
                }
            }

            Integer version;
            try {
                version = Integer.valueOf(lastVersion);
            } catch (NumberFormatException e) {
                // A missing or non-numeric version reads as 0, as remote config's numbers do.
                version = 0;
            }
            fragment.state = version.intValue();
            ParameterReader appodealConfig = remoteConfig.parameters;
            String appodealString = ParameterReader.readString(appodealConfig.activeConfigs, "appodeal");
            boolean appodeal;
            // Active value first, then the default value
            read: {
                if (appodealString != null) {
                    if (ParameterReader.TRUE_PATTERN.matcher(appodealString).matches()) {
                        appodealConfig.notifyAccess("appodeal", ParameterReader.configsOf(appodealConfig.activeConfigs));
                        appodeal = true;
                        break read;
                    }
                    if (ParameterReader.FALSE_PATTERN.matcher(appodealString).matches()) {
                        appodealConfig.notifyAccess("appodeal", ParameterReader.configsOf(appodealConfig.activeConfigs));
                        appodeal = false;
                        break read;
                    }
                }
                String lastValue = ParameterReader.readString(appodealConfig.defaultConfigs, "appodeal");
                if (lastValue != null) {
                    if (ParameterReader.TRUE_PATTERN.matcher(lastValue).matches())
                        appodeal = true;
                    else {
                        if (!ParameterReader.FALSE_PATTERN.matcher(lastValue).matches())
                            ParameterReader.logMissing("appodeal", "Boolean");
                        appodeal = false;
                    }
                }
                else {
                    ParameterReader.logMissing("appodeal", "Boolean");
                    appodeal = false;
                }
            }
            fragment.appodealEnabled = appodeal;
            fragment.requireActivity().getSharedPreferences("guessplayer", 0).edit().putBoolean("appodeal", fragment.appodealEnabled).apply();
            try {
                int versionCode = fragment.requireActivity().getPackageManager().getPackageInfo(fragment.requireActivity().getPackageName(), 0).versionCode;
                if (fragment.state > versionCode) {
                    ((MaterialCardView) fragment.findCachedView(R.id.update_avaliable)).setVisibility(0);
                    ((MaterialCardView) fragment.findCachedView(R.id.update_avaliable)).setOnClickListener(new MenuActionListener(fragment, 1));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            remoteConfig.activate();
        }

    }

    public VersionCheckListener(MenuFragment fragment, RemoteConfig remoteConfig) {
        this.fragment = fragment;
        this.remoteConfig = remoteConfig;
    }
}
