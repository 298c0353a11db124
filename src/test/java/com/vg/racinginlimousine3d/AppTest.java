/*
 * Robolectric tests that check the built app's manifest and resources against its generated R
 * class: the application label, icon and theme, the id-to-name mapping of every R field, the child
 * views of the Unity Ads layouts, and the C2D_MESSAGE permission. Each test reads from the one
 * Application instance held in the field.
 */
package com.vg.racinginlimousine3d;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.*;
import android.view.*;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void appStartsWithItsLabelIconAndTheme() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.drawable.app_icon, info.icon);
    assertEquals(R.style.UnityThemeSelector, info.theme);
  }

  @Test
  public void everyFieldOfRNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        // getResourceName yields "package:type/entry", e.g.
        // "com.vg.racinginlimousine3d:string/app_name", so the nested class name must match the
        // resource type.
        assertEquals(R.class.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(),
          app.getResources().getResourceName(field.getInt(null)));
      }
    }
  }

  private void assertHolds(int layout, int... ids) {
    // Inflating with a null root still builds the whole tree, which is all the id lookups need.
    View view = LayoutInflater.from(app).inflate(layout, null);
    for (int id : ids) assertNotNull(view.findViewById(id));
  }

  @Test
  public void unityAdsLayoutsInflateWithTheirViews() {
    assertHolds(R.layout.unityads_button_audio_toggle, R.id.unityAdsMuteButtonSpeakerWaves, R.id.unityAdsMuteButtonSpeakerX);
    assertHolds(R.layout.unityads_button_pause, R.id.unityAdsPauseButton);
    // With no ids, this only checks that the layout inflates without throwing.
    assertHolds(R.layout.unityads_view_video_paused);
    assertHolds(R.layout.unityads_view_video_play, R.id.unityAdsVideoView, R.id.unityAdsVideoSkipText,
      R.id.unityAdsVideoBufferingText, R.id.unityAdsVideoCountDown, R.id.unityAdsVideoTimeLeftPrefix,
      R.id.unityAdsVideoTimeLeftText, R.id.unityAdsVideoTimeLeftSuffix, R.id.unityAdsAudioToggleView);
  }

  @Test
  public void c2dMessageIsDeclaredAndGrantedByItsWholeName() throws Exception {
    PackageManager pm = app.getPackageManager();
    String name = Manifest.permission.C2D_MESSAGE, pkg = app.getPackageName();
    assertEquals(PermissionInfo.PROTECTION_SIGNATURE, pm.getPermissionInfo(name, 0).getProtection());
    assertEquals(PackageManager.PERMISSION_GRANTED, pm.checkPermission(name, pkg));
    // Dropping the last character shows the grant matches the whole name, not a prefix of it.
    assertEquals(PackageManager.PERMISSION_DENIED, pm.checkPermission(name.substring(0, name.length() - 1), pkg));
  }
}
