/*
 * Builds the view binding for the detail_screen layout and wires up this activity's one click
 * registration. createBinding inflates the layout and resolves each required child view by id in a
 * fixed order. It hands them all to a DetailScreenBinding, throwing as soon as one is absent, so a
 * partial binding is never returned. initListeners then reads that binding back from the inherited
 * binding field through a cast and makes the activity the click listener of the close view, so its
 * taps arrive in onClick. The class declares no fields of its own; the methods are linked through
 * that inherited binding.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import app.databinding.DetailScreenBinding;

/**
 * Extends the project's BaseActivity, whose hook methods are overridden below. It implements
 * View.OnClickListener itself, so the activity object can be passed straight to setOnClickListener
 * instead of creating a separate listener per view. Because one listener serves every view
 * registered this way, onClick has to tell the sources apart by their ids.
 */
public class PayPaperActivity extends BaseActivity implements View.OnClickListener{
  // Inflates the layout and binds every required view; fails on the first one that is missing.
  @Override
  public ViewBinding createBinding() {
    // Inflating with a null parent and attachToRoot false gives a detached tree: the layout's root
    // is returned as-is, and nothing is added to a window here. With no parent, the root's own
    // layout_ attributes are not turned into layout parameters. The root must be a LinearLayout,
    // because it is cast to one when the binding is built. A different root type in detail_screen
    // would make that cast throw ClassCastException after every lookup had already succeeded.
    View view = getLayoutInflater().inflate(R.layout.detail_screen, null,false);

    // Holds the id of the view about to be looked up. Each step stores the id before calling
    // findViewById, so when a lookup returns null and every enclosing if falls through, this
    // variable still names that view. The exception at the end uses it to report which view was
    // missing. It is never read on the success path.
    int id;

    // Trace of the failure path: if the layout has no view with id close_, id already equals
    // R.id.close_ and the null check below fails. None of the nested blocks run, and control
    // reaches the throw with this id. The same holds at every later step, so the reported name is
    // always the first missing view in this lookup order, and views further down the chain are not
    // checked in that run.
    id = R.id.close_;
    // findViewById checks the root and then walks its descendants, returning the first view whose
    // id matches, or null when none does. The result's type is inferred from the declared local,
    // so a view that exists but is not a TextView fails here with ClassCastException, not with the
    // missing-view message. If the layout ever held two views with this id, the one found first in
    // the walk is the one bound.
    final TextView close = view.findViewById(R.id.close_);
    // Each successful lookup opens one more nested block, and the return statement sits in the
    // innermost one, so it is reachable only when every view in the chain was found. Adding a
    // required view means adding one more level: an id assignment, a lookup, a null check and a
    // matching closing brace before the throw.
    if (close != null) {
      // The next seven lookups expect ConstraintLayout containers. Subclasses of ConstraintLayout,
      // such as MotionLayout, still satisfy the inferred type. A container of any other class
      // carrying one of these ids would throw ClassCastException at assignment.
      id = R.id.cz_15;
      final ConstraintLayout cz15 = view.findViewById(R.id.cz_15);
      if (cz15 != null) {
        // Every container is looked up from the root, not from one another, so this code does not
        // care whether one of them is nested inside another. A search from the root reaches views
        // at any depth.
        id = R.id.cz_15s;
        final ConstraintLayout cz15s = view.findViewById(R.id.cz_15s);
        if (cz15s != null) {
          // If this lookup fails, the message reports czhy_dj even though cz_15 and cz_15s were
          // already found. Those earlier views are simply dropped: they live only in locals, and
          // the method throws without storing them anywhere.
          id = R.id.czhy_dj;
          final ConstraintLayout czhydj = view.findViewById(R.id.czhy_dj);
          if (czhydj != null) {
            id = R.id.czhyh_dj;
            final ConstraintLayout czhyhdj = view.findViewById(R.id.czhyh_dj);
            if (czhyhdj != null) {
              id = R.id.czhyn_dj;
              final ConstraintLayout czhyndj = view.findViewById(R.id.czhyn_dj);
              if (czhyndj != null) {
                id = R.id.czhyq_dj;
                final ConstraintLayout czhyqdj = view.findViewById(R.id.czhyq_dj);
                if (czhyqdj != null) {
                  // czyf_j is the last ConstraintLayout in the chain. It is passed to the binding
                  // as the eighth argument after the root, right after czhyqdj, matching the order
                  // in which the lookups run.
                  id = R.id.czyf_j;
                  final ConstraintLayout czyfj = view.findViewById(R.id.czyf_j);
                  if (czyfj != null) {
                    // From here to img_hyq the chain expects ImageView instances. Widgets that
                    // extend ImageView, such as ImageButton or AppCompatImageView, also pass the
                    // inferred type, so switching between them in the layout does not break
                    // binding.
                    id = R.id.dwx;
                    final ImageView dwx = view.findViewById(R.id.dwx);
                    if (dwx != null) {
                      // header and header_black are separate ids with separate lookups.
                      // findViewById matches an id exactly and never treats one id as a prefix of
                      // another.
                      id = R.id.header;
                      final ImageView header = view.findViewById(R.id.header);
                      if (header != null) {
                        id = R.id.header_black;
                        final ImageView headerBlack = view.findViewById(R.id.header_black);
                        if (headerBlack != null) {
                          // After hy itself, the hy ids come in pairs, with and without a _b
                          // suffix, and each pair is looked up back to back, for example hy_0 then
                          // hy_0_b. Their locals, such as hy0 and hy0b, keep the same adjacent
                          // order in the constructor call.
                          id = R.id.hy;
                          final ImageView hy = view.findViewById(R.id.hy);
                          if (hy != null) {
                            // Each found view is held in a final local, so it cannot be reassigned
                            // between its null check and the constructor call. The non-null checks
                            // therefore stay valid all the way to the return.
                            id = R.id.hy_0;
                            final ImageView hy0 = view.findViewById(R.id.hy_0);
                            if (hy0 != null) {
                              id = R.id.hy_0_b;
                              final ImageView hy0b = view.findViewById(R.id.hy_0_b);
                              if (hy0b != null) {
                                id = R.id.hy_j;
                                final ImageView hyJ = view.findViewById(R.id.hy_j);
                                if (hyJ != null) {
                                  id = R.id.hy_j_b;
                                  final ImageView hyJb = view.findViewById(R.id.hy_j_b);
                                  if (hyJb != null) {
                                    id = R.id.hy_n;
                                    final ImageView hyN = view.findViewById(R.id.hy_n);
                                    if (hyN != null) {
                                      id = R.id.hy_n_b;
                                      final ImageView hyNb = view.findViewById(R.id.hy_n_b);
                                      if (hyNb != null) {
                                        id = R.id.hy_q;
                                        final ImageView hyQ = view.findViewById(R.id.hy_q);
                                        if (hyQ != null) {
                                          id = R.id.hy_q_b;
                                          final ImageView hyQb = view.findViewById(R.id.hy_q_b);
                                          if (hyQb != null) {
                                            // img_15s, img_hy and img_hyq end the ImageView group.
                                            // If no resource declares one of these ids any more,
                                            // the R.id reference stops compiling, which exposes
                                            // the removal before run time. If the id is still
                                            // declared elsewhere but missing from this layout, the
                                            // problem surfaces instead as the missing-view
                                            // exception.
                                            id = R.id.img_15s;
                                            final ImageView img15s = view.findViewById(R.id.img_15s);
                                            if (img15s != null) {
                                              id = R.id.img_hy;
                                              final ImageView imgHy = view.findViewById(R.id.img_hy);
                                              if (imgHy != null) {
                                                id = R.id.img_hyq;
                                                final ImageView imgHyq = view.findViewById(R.id.img_hyq);
                                                if (imgHyq != null) {
                                                  // From name onward through yd_tv2 the chain expects
                                                  // TextViews. Button, EditText and CheckBox all
                                                  // extend TextView, so a layout that uses one of them
                                                  // under these ids still binds. The reverse fails: an
                                                  // ImageView carrying one of these ids throws
                                                  // ClassCastException.
                                                  id = R.id.name;
                                                  final TextView name = view.findViewById(R.id.name);
                                                  if (name != null) {
                                                    id = R.id.name2;
                                                    final TextView name2 = view.findViewById(R.id.name2);
                                                    if (name2 != null) {
                                                      id = R.id.name3;
                                                      final TextView name3 = view.findViewById(R.id.name3);
                                                      if (name3 != null) {
                                                        // The price_ ids are resolved only to be handed to
                                                        // the binding; nothing in this class reads or sets
                                                        // their text. They are looked up one after another
                                                        // and appear in the constructor call in that same
                                                        // order.
                                                        id = R.id.price_hy_y5;
                                                        final TextView priceHyY5 = view.findViewById(R.id.price_hy_y5);
                                                        if (priceHyY5 != null) {
                                                          id = R.id.price_jy;
                                                          final TextView priceJy = view.findViewById(R.id.price_jy);
                                                          if (priceJy != null) {
                                                            id = R.id.price_ny;
                                                            final TextView priceNy = view.findViewById(R.id.price_ny);
                                                            // Looking up a view does not change it. Its text,
                                                            // visibility and listeners stay as inflated from the
                                                            // layout.
                                                            if (priceNy != null) {
                                                              id = R.id.price_qy;
                                                              final TextView priceQy = view.findViewById(R.id.price_qy);
                                                              if (priceQy != null) {
                                                                id = R.id.price_xfj;
                                                                final TextView priceXfj = view.findViewById(R.id.price_xfj);
                                                                if (priceXfj != null) {
                                                                  id = R.id.price_xfjd;
                                                                  final TextView priceXfjd = view.findViewById(R.id.price_xfjd);
                                                                  if (priceXfjd != null) {
                                                                    id = R.id.price_xfjdp;
                                                                    final TextView priceXfjdp = view.findViewById(R.id.price_xfjdp);
                                                                    if (priceXfjdp != null) {
                                                                      id = R.id.price_yby;
                                                                      final TextView priceYby = view.findViewById(R.id.price_yby);
                                                                      if (priceYby != null) {
                                                                        id = R.id.price_ycjd;
                                                                        final TextView priceYcjd = view.findViewById(R.id.price_ycjd);
                                                                        if (priceYcjd != null) {
                                                                          // Each step costs one findViewById call that may
                                                                          // walk the whole tree, so a single createBinding run
                                                                          // performs one search per required view. The work
                                                                          // grows with both the number of ids and the size of
                                                                          // the layout.
                                                                          id = R.id.price_ycs;
                                                                          final TextView priceYcs = view.findViewById(R.id.price_ycs);
                                                                          if (priceYcs != null) {
                                                                            id = R.id.price_yd1;
                                                                            final TextView priceYd1 = view.findViewById(R.id.price_yd1);
                                                                            if (priceYd1 != null) {
                                                                              id = R.id.price_yd2;
                                                                              final TextView priceYd2 = view.findViewById(R.id.price_yd2);
                                                                              if (priceYd2 != null) {
                                                                                id = R.id.price_ydj;
                                                                                final TextView priceYdj = view.findViewById(R.id.price_ydj);
                                                                                if (priceYdj != null) {
                                                                                  id = R.id.price_yejf;
                                                                                  final TextView priceYejf = view.findViewById(R.id.price_yejf);
                                                                                  if (priceYejf != null) {
                                                                                    id = R.id.price_yejp;
                                                                                    final TextView priceYejp = view.findViewById(R.id.price_yejp);
                                                                                    if (priceYejp != null) {
                                                                                      id = R.id.price_ynm;
                                                                                      final TextView priceYnm = view.findViewById(R.id.price_ynm);
                                                                                      if (priceYnm != null) {
                                                                                        id = R.id.price_yps;
                                                                                        final TextView priceYps = view.findViewById(R.id.price_yps);
                                                                                        if (priceYps != null) {
                                                                                          id = R.id.price_yzfdj;
                                                                                          final TextView priceYzfdj = view.findViewById(R.id.price_yzfdj);
                                                                                          if (priceYzfdj != null) {
                                                                                            id = R.id.price_yzj;
                                                                                            final TextView priceYzj = view.findViewById(R.id.price_yzj);
                                                                                            if (priceYzj != null) {
                                                                                              // The locals for text1_, text2_, text3_ and
                                                                                              // textView2 are named textView15 through textView18,
                                                                                              // so their names do not follow the ids. When
                                                                                              // changing one of these four, match it by the R.id
                                                                                              // constant in findViewById and by its position in
                                                                                              // the constructor call, not by the local's name.
                                                                                              id = R.id.text1_;
                                                                                              final TextView textView15 = view.findViewById(R.id.text1_);
                                                                                              if (textView15 != null) {
                                                                                                id = R.id.text2_;
                                                                                                final TextView textView16 = view.findViewById(R.id.text2_);
                                                                                                if (textView16 != null) {
                                                                                                  id = R.id.text3_;
                                                                                                  final TextView textView17 = view.findViewById(R.id.text3_);
                                                                                                  if (textView17 != null) {
                                                                                                    id = R.id.textView2;
                                                                                                    final TextView textView18 = view.findViewById(R.id.textView2);
                                                                                                    if (textView18 != null) {
                                                                                                      // The xfjd group runs from here through xfjdpd3, all
                                                                                                      // TextViews. Only the ids requested in this chain
                                                                                                      // are validated. A view in the layout that no lookup
                                                                                                      // names is never checked and is not handed to the
                                                                                                      // binding, so it can be absent without any error.
                                                                                                      id = R.id.xfjd;
                                                                                                      final TextView xfjd = view.findViewById(R.id.xfjd);
                                                                                                      if (xfjd != null) {
                                                                                                        id = R.id.xfjd_img_count;
                                                                                                        final TextView xfjdImgCount = view.findViewById(R.id.xfjd_img_count);
                                                                                                        if (xfjdImgCount != null) {
                                                                                                          id = R.id.xfjd_img_num;
                                                                                                          final TextView xfjdImgNum = view.findViewById(R.id.xfjd_img_num);
                                                                                                          if (xfjdImgNum != null) {
                                                                                                            id = R.id.xfjd_price1;
                                                                                                            final TextView xfjdPrice1 = view.findViewById(R.id.xfjd_price1);
                                                                                                            if (xfjdPrice1 != null) {
                                                                                                              id = R.id.xfjd_price2;
                                                                                                              final TextView xfjdPrice2 = view.findViewById(R.id.xfjd_price2);
                                                                                                              if (xfjdPrice2 != null) {
                                                                                                                id = R.id.xfjd_price3;
                                                                                                                final TextView xfjdPrice3 = view.findViewById(R.id.xfjd_price3);
                                                                                                                if (xfjdPrice3 != null) {
                                                                                                                  id = R.id.xfjd_title;
                                                                                                                  final TextView xfjdTitle = view.findViewById(R.id.xfjd_title);
                                                                                                                  if (xfjdTitle != null) {
                                                                                                                    id = R.id.xfjd_tv_15;
                                                                                                                    final TextView xfjdTv15 = view.findViewById(R.id.xfjd_tv_15);
                                                                                                                    if (xfjdTv15 != null) {
                                                                                                                      id = R.id.xfjd_tv_hy;
                                                                                                                      final TextView xfjdTvHy = view.findViewById(R.id.xfjd_tv_hy);
                                                                                                                      if (xfjdTvHy != null) {
                                                                                                                        // The nested blocks only ever add requirements, so
                                                                                                                        // reordering steps changes which missing view is
                                                                                                                        // reported first, not whether the method succeeds.
                                                                                                                        // Success still needs every id present.
                                                                                                                        id = R.id.xfjd_video_count;
                                                                                                                        final TextView xfjdVideoCount = view.findViewById(R.id.xfjd_video_count);
                                                                                                                        if (xfjdVideoCount != null) {
                                                                                                                          id = R.id.xfjd2;
                                                                                                                          final TextView xfjd2 = view.findViewById(R.id.xfjd2);
                                                                                                                          if (xfjd2 != null) {
                                                                                                                            id = R.id.xfjd3;
                                                                                                                            final TextView xfjd3 = view.findViewById(R.id.xfjd3);
                                                                                                                            if (xfjd3 != null) {
                                                                                                                              id = R.id.xfjd4;
                                                                                                                              final TextView xfjd4 = view.findViewById(R.id.xfjd4);
                                                                                                                              if (xfjd4 != null) {
                                                                                                                                id = R.id.xfjd5;
                                                                                                                                final TextView xfjd5 = view.findViewById(R.id.xfjd5);
                                                                                                                                if (xfjd5 != null) {
                                                                                                                                  id = R.id.xfjd6;
                                                                                                                                  final TextView xfjd6 = view.findViewById(R.id.xfjd6);
                                                                                                                                  if (xfjd6 != null) {
                                                                                                                                    // The xfjdd lookups request ids 1 to 5, then 7, 9
                                                                                                                                    // and 10, then xfjdd_value3. Those are exactly the
                                                                                                                                    // ones the binding receives, so a view with any
                                                                                                                                    // other xfjdd id in the layout is left out of the
                                                                                                                                    // binding.
                                                                                                                                    id = R.id.xfjdd1;
                                                                                                                                    final TextView xfjdd1 = view.findViewById(R.id.xfjdd1);
                                                                                                                                    if (xfjdd1 != null) {
                                                                                                                                      id = R.id.xfjdd2;
                                                                                                                                      final TextView xfjdd2 = view.findViewById(R.id.xfjdd2);
                                                                                                                                      if (xfjdd2 != null) {
                                                                                                                                        id = R.id.xfjdd3;
                                                                                                                                        final TextView xfjdd3 = view.findViewById(R.id.xfjdd3);
                                                                                                                                        if (xfjdd3 != null) {
                                                                                                                                          id = R.id.xfjdd4;
                                                                                                                                          final TextView xfjdd4 = view.findViewById(R.id.xfjdd4);
                                                                                                                                          if (xfjdd4 != null) {
                                                                                                                                            id = R.id.xfjdd5;
                                                                                                                                            final TextView xfjdd5 = view.findViewById(R.id.xfjdd5);
                                                                                                                                            if (xfjdd5 != null) {
                                                                                                                                              id = R.id.xfjdd7;
                                                                                                                                              final TextView xfjdd7 = view.findViewById(R.id.xfjdd7);
                                                                                                                                              if (xfjdd7 != null) {
                                                                                                                                                id = R.id.xfjdd9;
                                                                                                                                                final TextView xfjdd9 = view.findViewById(R.id.xfjdd9);
                                                                                                                                                if (xfjdd9 != null) {
                                                                                                                                                  id = R.id.xfjdd10;
                                                                                                                                                  final TextView xfjdd10 = view.findViewById(R.id.xfjdd10);
                                                                                                                                                  if (xfjdd10 != null) {
                                                                                                                                                    id = R.id.xfjdd_value3;
                                                                                                                                                    final TextView xfjddValue3 = view.findViewById(R.id.xfjdd_value3);
                                                                                                                                                    if (xfjddValue3 != null) {
                                                                                                                                                      // A view that exists but is hidden, GONE or
                                                                                                                                                      // INVISIBLE, is still found, because findViewById
                                                                                                                                                      // ignores visibility. These lookups fail only when
                                                                                                                                                      // the id is absent or the type does not match.
                                                                                                                                                      id = R.id.xfjdp_price1;
                                                                                                                                                      final TextView xfjdpPrice1 = view.findViewById(R.id.xfjdp_price1);
                                                                                                                                                      if (xfjdpPrice1 != null) {
                                                                                                                                                        id = R.id.xfjdp_tv_xksp;
                                                                                                                                                        final TextView xfjdpTvXksp = view.findViewById(R.id.xfjdp_tv_xksp);
                                                                                                                                                        if (xfjdpTvXksp != null) {
                                                                                                                                                          id = R.id.xfjdp2;
                                                                                                                                                          final TextView xfjdp2 = view.findViewById(R.id.xfjdp2);
                                                                                                                                                          if (xfjdp2 != null) {
                                                                                                                                                            id = R.id.xfjdpd1;
                                                                                                                                                            final TextView xfjdpd1 = view.findViewById(R.id.xfjdpd1);
                                                                                                                                                            if (xfjdpd1 != null) {
                                                                                                                                                              id = R.id.xfjdpd2;
                                                                                                                                                              final TextView xfjdpd2 = view.findViewById(R.id.xfjdpd2);
                                                                                                                                                              if (xfjdpd2 != null) {
                                                                                                                                                                id = R.id.xfjdpd3;
                                                                                                                                                                final TextView xfjdpd3 = view.findViewById(R.id.xfjdpd3);
                                                                                                                                                                if (xfjdpd3 != null) {
                                                                                                                                                                  id = R.id.yd_tv1;
                                                                                                                                                                  final TextView ydTv1 = view.findViewById(R.id.yd_tv1);
                                                                                                                                                                  if (ydTv1 != null) {
                                                                                                                                                                    id = R.id.yd_tv2;
                                                                                                                                                                    final TextView ydTv2 = view.findViewById(R.id.yd_tv2);
                                                                                                                                                                    if (ydTv2 != null) {
                                                                                                                                                                      // The yzfdj and yzfj ids are typed as plain View, so
                                                                                                                                                                      // the inferred type accepts any widget class and no
                                                                                                                                                                      // ClassCastException can arise. A missing id is the
                                                                                                                                                                      // only way these steps fail.
                                                                                                                                                                      id = R.id.yzfdj;
                                                                                                                                                                      final View yzfdj = view.findViewById(R.id.yzfdj);
                                                                                                                                                                      if (yzfdj != null) {
                                                                                                                                                                        id = R.id.yzfdj2;
                                                                                                                                                                        final View yzfdj2 = view.findViewById(R.id.yzfdj2);
                                                                                                                                                                        if (yzfdj2 != null) {
                                                                                                                                                                          id = R.id.yzfdj3;
                                                                                                                                                                          final View yzfdj3 = view.findViewById(R.id.yzfdj3);
                                                                                                                                                                          if (yzfdj3 != null) {
                                                                                                                                                                            id = R.id.yzfdj4;
                                                                                                                                                                            final View yzfdj4 = view.findViewById(R.id.yzfdj4);
                                                                                                                                                                            if (yzfdj4 != null) {
                                                                                                                                                                              // These lookups run before the tree is attached to a
                                                                                                                                                                              // window or laid out. That does not matter, because
                                                                                                                                                                              // a lookup depends only on the ids in the inflated
                                                                                                                                                                              // hierarchy, not on measurement.
                                                                                                                                                                              id = R.id.yzfj;
                                                                                                                                                                              final View yzfj = view.findViewById(R.id.yzfj);
                                                                                                                                                                              if (yzfj != null) {
                                                                                                                                                                                id = R.id.yzfj2;
                                                                                                                                                                                final View yzfj2 = view.findViewById(R.id.yzfj2);
                                                                                                                                                                                if (yzfj2 != null) {
                                                                                                                                                                                  id = R.id.yzfj3;
                                                                                                                                                                                  final View yzfj3 = view.findViewById(R.id.yzfj3);
                                                                                                                                                                                  if (yzfj3 != null) {
                                                                                                                                                                                    id = R.id.yzfj4;
                                                                                                                                                                                    final View yzfj4 = view.findViewById(R.id.yzfj4);
                                                                                                                                                                                    if (yzfj4 != null) {
                                                                                                                                                                                      // yzfj5 is the last lookup. When it succeeds, every
                                                                                                                                                                                      // id in the chain has been found with the expected
                                                                                                                                                                                      // type, so the innermost block below is the single
                                                                                                                                                                                      // exit that returns a value.
                                                                                                                                                                                      id = R.id.yzfj5;
                                                                                                                                                                                      final View yzfj5 = view.findViewById(R.id.yzfj5);
                                                                                                                                                                                      if (yzfj5 != null) {
                                                                                                                                                                                        // The root is passed first, cast to LinearLayout,
                                                                                                                                                                                        // followed by every found view in the exact order of
                                                                                                                                                                                        // the lookups above. Arguments are matched by
                                                                                                                                                                                        // position, and most share the type TextView or
                                                                                                                                                                                        // ImageView. Swapping two of them would still
                                                                                                                                                                                        // compile but would bind each member to the wrong
                                                                                                                                                                                        // widget, and a new view must go at the position its
                                                                                                                                                                                        // constructor parameter expects.
                                                                                                                                                                                        return new DetailScreenBinding((LinearLayout) view, close, cz15, cz15s, czhydj, czhyhdj, czhyndj, czhyqdj, czyfj, dwx, header, headerBlack, hy, hy0, hy0b, hyJ, hyJb, hyN, hyNb, hyQ, hyQb, img15s, imgHy, imgHyq, name, name2, name3, priceHyY5, priceJy, priceNy, priceQy, priceXfj, priceXfjd, priceXfjdp, priceYby, priceYcjd, priceYcs, priceYd1, priceYd2, priceYdj, priceYejf, priceYejp, priceYnm, priceYps, priceYzfdj, priceYzj, textView15, textView16, textView17, textView18, xfjd, xfjdImgCount, xfjdImgNum, xfjdPrice1, xfjdPrice2, xfjdPrice3, xfjdTitle, xfjdTv15, xfjdTvHy, xfjdVideoCount, xfjd2, xfjd3, xfjd4, xfjd5, xfjd6, xfjdd1, xfjdd2, xfjdd3, xfjdd4, xfjdd5, xfjdd7, xfjdd9, xfjdd10, xfjddValue3, xfjdpPrice1, xfjdpTvXksp, xfjdp2, xfjdpd1, xfjdpd2, xfjdpd3, ydTv1, ydTv2, yzfdj, yzfdj2, yzfdj3, yzfdj4, yzfj, yzfj2, yzfj3, yzfj4, yzfj5);
                                                                                                                                                                                      }
                                                                                                                                                                                    }
                                                                                                                                                                                  }
                                                                                                                                                                                }
                                                                                                                                                                              }
                                                                                                                                                                            }
                                                                                                                                                                          }
                                                                                                                                                                        }
                                                                                                                                                                      }
                                                                                                                                                                    }
                                                                                                                                                                  }
                                                                                                                                                                }
                                                                                                                                                              }
                                                                                                                                                            }
                                                                                                                                                          }
                                                                                                                                                        }
                                                                                                                                                      }
                                                                                                                                                    }
                                                                                                                                                  }
                                                                                                                                                }
                                                                                                                                              }
                                                                                                                                            }
                                                                                                                                          }
                                                                                                                                        }
                                                                                                                                      }
                                                                                                                                    }
                                                                                                                                  }
                                                                                                                                }
                                                                                                                              }
                                                                                                                            }
                                                                                                                          }
                                                                                                                        }
                                                                                                                      }
                                                                                                                    }
                                                                                                                  }
                                                                                                                }
                                                                                                              }
                                                                                                            }
                                                                                                          }
                                                                                                        }
                                                                                                      }
                                                                                                    }
                                                                                                  }
                                                                                                }
                                                                                              }
                                                                                            }
                                                                                          }
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null, because success always returns inside the
    // chain. getResourceName turns the numeric id into package:type/entry form, ending in
    // id/cz_15s when close_ and cz_15 were found but cz_15s was not, so the message names the view
    // rather than a raw integer. The exception propagates out of createBinding uncaught: the
    // caller gets a complete binding or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  public void initViews() {

  }

  /**
   * Registers the activity itself as the close view's click listener, so taps on it are delivered
   * to onClick below. The cast assumes the inherited binding field holds the DetailScreenBinding
   * built by createBinding. Any other ViewBinding there would make this line throw
   * ClassCastException, and a null binding would throw NullPointerException.
   */
  @Override
  public void initListeners() {
    ((DetailScreenBinding) binding).close.setOnClickListener(this);
  }

  @Override
  public void initData() {

  }

  /**
   * Called on the main thread for each view that was given this activity as its listener. In this
   * class only the close view is registered, in initListeners.
   */
  @Override
  public void onClick(View v) {
    // Dispatches on the clicked view's id, so each case must use the same R.id constant the layout
    // gives the view, such as R.id.close_ for the close text view. A view that has no id reports
    // View.NO_ID, which is -1.
    switch (v.getId()){

    }
  }
}
