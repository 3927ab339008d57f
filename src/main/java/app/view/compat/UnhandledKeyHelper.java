/*
 * Provides unhandled-key dispatch on Android versions before API 28. handleUnhandledKey routes a
 * key event to the view that captured its key code, tracked by a manager kept in a tag on the root
 * view; dispatchUnhandledKey offers an event to an activity, a dialog or a plain view in window
 * dispatch order. Reflection finds the action bar's menu-key method and the dialog's private key
 * listener, and the results are cached in static fields shared by all calls.
 */
package app.view.compat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;

import com.iliria.tv.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UnhandledKeyHelper {
    /**
     * Each checked flag makes its reflection lookup run once per process; a null method or field
     * after the check means the hook is missing and is skipped.
     */
    public static boolean menuKeyChecked = false;
    public static Method onMenuKeyEventMethod;
    public static boolean dialogListenerChecked = false;
    public static Field dialogKeyListenerField;

    public static boolean handleUnhandledKey(View root, KeyEvent evt) {
        // From API 28 on the framework routes unhandled keys itself.
        if (android.os.Build.VERSION.SDK_INT < 28) {
            ViewCompatHelper.UnhandledKeyManager helper = (ViewCompatHelper.UnhandledKeyManager) root.getTag(R.id.tag_unhandled_key_event_manager);
            if (helper == null) {
                helper = new ViewCompatHelper.UnhandledKeyManager();
                root.setTag(R.id.tag_unhandled_key_event_manager, helper);
            }

            // The last event is held weakly and compared by identity, so the same event object
            // seen twice is routed once and the second call returns false.
            WeakReference lastEvent = helper.lastEvent;
            if (lastEvent == null || lastEvent.get() != evt) {
                helper.lastEvent = new WeakReference<>(evt);
                WeakReference currentNext = null;
                if (helper.capturedKeys == null) {
                    helper.capturedKeys = new SparseArray<>();
                }

                SparseArray<WeakReference<View>> capturedKeys = helper.capturedKeys;
                // Action 1 is KeyEvent.ACTION_UP: a key release takes its capture entry and
                // removes it from the array as the release is delivered.
                if (evt.getAction() == 1) {
                    int index = capturedKeys.indexOfKey(evt.getKeyCode());
                    if (index >= 0) {
                        currentNext = capturedKeys.valueAt(index);
                        capturedKeys.removeAt(index);
                    }
                }

                // Other events look the capture up by key code; a release with no entry finds
                // nothing here either.
                if (currentNext == null) {
                    currentNext = capturedKeys.get(evt.getKeyCode());
                }

                if (currentNext != null) {
                    View v = (View) currentNext.get();
                    if (v != null && ViewCompat.isAttachedToWindow(v)) {
                        helper.onUnhandledKey(v, evt);
                    }

                    // The event counts as handled whenever a capture exists, even if its view was
                    // collected or is no longer attached.
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean dispatchUnhandledKey(UnhandledKeyListener listener, View view, Window.Callback fallbackTarget, KeyEvent event) {
        if (listener == null) {
            return false;
        } else if (android.os.Build.VERSION.SDK_INT >= 28) {
            return listener.onUnhandledKey(event);
        } else {
            boolean handled;
            // The labeled block lets an early success skip the remaining steps and go straight to
            // returning handled.
            dispatched: {
                handled = false;
                if (fallbackTarget instanceof Activity) {
                    Activity activity = (Activity) fallbackTarget;
                    activity.onUserInteraction();
                    Window win = activity.getWindow();
                    // 8 is Window.FEATURE_ACTION_BAR and 82 is KeyEvent.KEYCODE_MENU: the menu key
                    // is first offered to the action bar through its onMenuKeyEvent method, and a
                    // failed call leaves handled false.
                    if (win.hasFeature(8)) {
                        ActionBar actionBar = activity.getActionBar();
                        if (event.getKeyCode() == 82 && actionBar != null) {
                            if (!menuKeyChecked) {
                                try {
                                    onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                                } catch (NoSuchMethodException ignored) {
                                }

                                menuKeyChecked = true;
                            }

                            if (onMenuKeyEventMethod != null) {
                                try {
                                    handled = (Boolean) onMenuKeyEventMethod.invoke(actionBar, event);
                                } catch (IllegalAccessException ignored) {
                                } catch (InvocationTargetException ignored) {
                                }
                            }

                            if (handled) {
                                break dispatched;
                            }
                        }
                    }

                    // Dispatch order: the window's view hierarchy first, then the before-hierarchy
                    // hook on the decor view, and last the activity itself as key callback with
                    // the decor's dispatcher state; the first step that handles the event ends the
                    // chain.
                    if (!win.superDispatchKeyEvent(event)) {
                        View decor = win.getDecorView();
                        if (!ViewCompatHelper.dispatchBeforeHierarchy(decor, event)) {
                            KeyEvent.DispatcherState state = decor != null ? decor.getKeyDispatcherState() : null;
                            handled = event.dispatch(activity, state, activity);
                        } else {
                            handled = true;
                        }
                    } else {
                        handled = true;
                    }
                } else if (fallbackTarget instanceof Dialog) {
                    Dialog dialog = (Dialog) fallbackTarget;
                    if (!dialogListenerChecked) {
                        try {
                            // The dialog's key listener sits in a private field, so reading it
                            // needs this accessible lookup; the listener gets the event before the
                            // dialog's window does.
                            dialogKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                            dialogKeyListenerField.setAccessible(true);
                        } catch (NoSuchFieldException ignored) {
                        }

                        dialogListenerChecked = true;
                    }

                    DialogInterface.OnKeyListener keyListener = null;
                    if (dialogKeyListenerField != null) {
                        try {
                            keyListener = (DialogInterface.OnKeyListener) dialogKeyListenerField.get(dialog);
                        } catch (IllegalAccessException ignored) {
                        }
                    }

                    if (keyListener != null && keyListener.onKey(dialog, event.getKeyCode(), event)) {
                        handled = true;
                        break dispatched;
                    }

                    Window win = dialog.getWindow();
                    // The same window, before-hierarchy and direct dispatch chain as for an
                    // activity, with the dialog as the callback.
                    if (!win.superDispatchKeyEvent(event)) {
                        View decorview = win.getDecorView();
                        if (!ViewCompatHelper.dispatchBeforeHierarchy(decorview, event)) {
                            KeyEvent.DispatcherState keystate = decorview != null ? decorview.getKeyDispatcherState() : null;
                            handled = event.dispatch(dialog, keystate, dialog);
                        } else {
                            handled = true;
                        }
                    } else {
                        handled = true;
                    }
                } else {
                    // For any other target the view's before-hierarchy hook runs first and the
                    // listener sees only what it leaves; the activity and dialog branches never
                    // call the listener.
                    if (view != null && ViewCompatHelper.dispatchBeforeHierarchy(view, event)) {
                        return true;
                    }

                    if (listener.onUnhandledKey(event)) {
                        handled = true;
                    }
                }
            }

            return handled;
        }
    }

    public interface UnhandledKeyListener {
        boolean onUnhandledKey(KeyEvent event);
    }
}
