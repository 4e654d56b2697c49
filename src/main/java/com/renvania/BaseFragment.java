/*
 * Common parent type for the app's support-library fragments; it adds no members of its own.
 */
package com.renvania;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
