/*
 * Follows a camera permission request from SpecDetailsActivity through the permission library's
 * bridge. The camera permission starts denied, the take-photo tap binds BridgeService, and the
 * bridge screen asks for the permission and reports the answer back. BridgeService's own binder is
 * registered for bindService before the tap, so the binding the app asks for reaches it. The
 * permission is granted on the application shadow before onRequestPermissionsResult is delivered,
 * so later permission checks agree with the granted result.
 */
package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.prilario.gmidphoto.mvvm.view.activity.CustomCameraActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yanzhenjie.permission.bridge.BridgeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;


/**
 * The manifest's screens that no other test opens, each opened as its caller opens it: the
 * permission bridge, which a screen's runtime-permission request starts through its service.
 */
@RunWith(RobolectricTestRunner.class)
public class AllScreensTest extends ServerTest {

    @Test
    public void theCameraPermissionIsAskedOnTheBridgeScreenAndOpensTheCamera() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // the request binds the bridge service in the app, which starts the bridge screen
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BridgeService.class),
                Robolectric.setupService(BridgeService.class).onBind(new Intent()));
        Intent intent = new Intent(app, SpecDetailsActivity.class).putExtra("spec_id", 1).putExtra("spec_name", "一寸");
        SpecDetailsActivity details = Robolectric.buildActivity(SpecDetailsActivity.class, intent).setup().get();
        // The take-photo tap waits until the screen has set widthPx.
        TestApp.waitFor(() -> details.widthPx > 0);
        details.binding.takePhotoButton.performClick();

        // A one-element array lets the lambda hand out the intent it consumed. A lambda can only
        // capture effectively final locals, and getNextStartedActivity removes the intent from the
        // queue.
        Intent[] toBridge = new Intent[1];
        TestApp.waitFor(() -> (toBridge[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(BridgeActivity.class.getName(), toBridge[0].getComponent().getClassName());
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, toBridge[0]).setup().get();
        assertFalse(bridge.isFinishing());
        ShadowActivity.PermissionsRequest asked = shadowOf(bridge).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);

        // the user allows it: the bridge closes and the details screen opens the camera
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        bridge.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(bridge.isFinishing());
        // Started intents are drained one at a time because others may be queued ahead of the
        // camera's. Intents without a component are skipped, and the wait succeeds only once one
        // naming CustomCameraActivity appears.
        TestApp.waitFor(() -> {
            Intent started;
            while ((started = shadowOf(details).getNextStartedActivity()) != null) {
                if (started.getComponent() != null
                        && CustomCameraActivity.class.getName().equals(started.getComponent().getClassName())) {
                    return true;
                }
            }
            return false;
        });
    }
}
