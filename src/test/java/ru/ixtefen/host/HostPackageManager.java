package ru.ixtefen.host;

import android.app.ApplicationPackageManager;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * The host device as Robolectric plays it: the app counts as installed without an installer (as by
 * adb), where Robolectric's package manager would say it is not installed at all.
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class HostPackageManager extends ShadowApplicationPackageManager {
  @Implementation
  @Override
  protected Object getInstallSourceInfo(String packageName) throws PackageManager.NameNotFoundException {
    try {
      return super.getInstallSourceInfo(packageName);
    } catch (PackageManager.NameNotFoundException e) {
      return new InstallSourceInfo(null, null, null, null);
    }
  }
}
