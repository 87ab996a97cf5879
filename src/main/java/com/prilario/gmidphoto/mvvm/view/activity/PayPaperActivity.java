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
 * The activity is its own click listener, so initListeners can pass this for the close view and
 * all clicks arrive in onClick.
 */
public class PayPaperActivity extends BaseActivity implements View.OnClickListener{
  // Inflates the layout and binds every required view; fails on the first one that is missing.
  @Override
  public ViewBinding createBinding() {
    // With a null parent and attachToRoot false, the view is not attached to anything. Layout
    // parameters declared on the root element are not applied by this call. The root element of
    // the inflated layout must be a LinearLayout, because the return statement casts it.
    View view = getLayoutInflater().inflate(2131427372, null,false);

    // id has no initial value. Definite assignment still holds because it is set before the first
    // null check, so every path to the throw has a value.
    int id;

    // Each id assignment must stay paired with the lookup that follows it. The failure message is
    // built only from id, not from the R.id constant passed to findViewById. If a number here is
    // not updated when the lookup beside it changes, a failure reports the wrong view.
    id = 2131230860;
    // Each lookup's target type comes from the variable it is assigned to. If the layout holds a
    // different widget type under this id, the assignment throws ClassCastException instead of
    // reaching the null check. If an id appears more than once in the layout, only one of those
    // views is bound.
    final TextView close = view.findViewById(R.id.close_);
    // Each nested check guards the next lookup, so the lookups run in a fixed order. A failure
    // stops all later lookups. Adding a required view means adding one more id/lookup/check level
    // and one more constructor argument in the matching position.
    if (close != null) {
      id = 2131230887;
      final ConstraintLayout cz15 = view.findViewById(R.id.cz_15);
      if (cz15 != null) {
        id = 2131230888;
        final ConstraintLayout cz15s = view.findViewById(R.id.cz_15s);
        if (cz15s != null) {
          id = 2131230900;
          final ConstraintLayout czhydj = view.findViewById(R.id.czhy_dj);
          if (czhydj != null) {
            id = 2131230901;
            final ConstraintLayout czhyhdj = view.findViewById(R.id.czhyh_dj);
            if (czhyhdj != null) {
              id = 2131230902;
              final ConstraintLayout czhyndj = view.findViewById(R.id.czhyn_dj);
              if (czhyndj != null) {
                id = 2131230903;
                final ConstraintLayout czhyqdj = view.findViewById(R.id.czhyq_dj);
                if (czhyqdj != null) {
                  id = 2131230915;
                  final ConstraintLayout czyfj = view.findViewById(R.id.czyf_j);
                  if (czyfj != null) {
                    id = 2131231049;
                    final ImageView dwx = view.findViewById(R.id.dwx);
                    if (dwx != null) {
                      id = 2131231068;
                      final ImageView header = view.findViewById(R.id.header);
                      if (header != null) {
                        id = 2131231069;
                        final ImageView headerBlack = view.findViewById(R.id.header_black);
                        if (headerBlack != null) {
                          id = 2131231080;
                          final ImageView hy = view.findViewById(R.id.hy);
                          if (hy != null) {
                            id = 2131231081;
                            final ImageView hy0 = view.findViewById(R.id.hy_0);
                            if (hy0 != null) {
                              id = 2131231082;
                              final ImageView hy0b = view.findViewById(R.id.hy_0_b);
                              if (hy0b != null) {
                                id = 2131231089;
                                final ImageView hyJ = view.findViewById(R.id.hy_j);
                                if (hyJ != null) {
                                  id = 2131231090;
                                  final ImageView hyJb = view.findViewById(R.id.hy_j_b);
                                  if (hyJb != null) {
                                    id = 2131231091;
                                    final ImageView hyN = view.findViewById(R.id.hy_n);
                                    if (hyN != null) {
                                      id = 2131231093;
                                      final ImageView hyNb = view.findViewById(R.id.hy_n_b);
                                      if (hyNb != null) {
                                        id = 2131231094;
                                        final ImageView hyQ = view.findViewById(R.id.hy_q);
                                        if (hyQ != null) {
                                          id = 2131231095;
                                          final ImageView hyQb = view.findViewById(R.id.hy_q_b);
                                          if (hyQb != null) {
                                            id = 2131231097;
                                            final ImageView img15s = view.findViewById(R.id.img_15s);
                                            if (img15s != null) {
                                              id = 2131231098;
                                              final ImageView imgHy = view.findViewById(R.id.img_hy);
                                              if (imgHy != null) {
                                                id = 2131231099;
                                                final ImageView imgHyq = view.findViewById(R.id.img_hyq);
                                                if (imgHyq != null) {
                                                  id = 2131231387;
                                                  final TextView name = view.findViewById(R.id.name);
                                                  if (name != null) {
                                                    id = 2131231388;
                                                    final TextView name2 = view.findViewById(R.id.name2);
                                                    if (name2 != null) {
                                                      id = 2131231389;
                                                      final TextView name3 = view.findViewById(R.id.name3);
                                                      if (name3 != null) {
                                                        id = 2131231401;
                                                        final TextView priceHyY5 = view.findViewById(R.id.price_hy_y5);
                                                        if (priceHyY5 != null) {
                                                          id = 2131231404;
                                                          final TextView priceJy = view.findViewById(R.id.price_jy);
                                                          if (priceJy != null) {
                                                            id = 2131231409;
                                                            final TextView priceNy = view.findViewById(R.id.price_ny);
                                                            if (priceNy != null) {
                                                              id = 2131231413;
                                                              final TextView priceQy = view.findViewById(R.id.price_qy);
                                                              if (priceQy != null) {
                                                                id = 2131231416;
                                                                final TextView priceXfj = view.findViewById(R.id.price_xfj);
                                                                if (priceXfj != null) {
                                                                  id = 2131231417;
                                                                  final TextView priceXfjd = view.findViewById(R.id.price_xfjd);
                                                                  if (priceXfjd != null) {
                                                                    id = 2131231418;
                                                                    final TextView priceXfjdp = view.findViewById(R.id.price_xfjdp);
                                                                    if (priceXfjdp != null) {
                                                                      id = 2131231427;
                                                                      final TextView priceYby = view.findViewById(R.id.price_yby);
                                                                      if (priceYby != null) {
                                                                        id = 2131231428;
                                                                        final TextView priceYcjd = view.findViewById(R.id.price_ycjd);
                                                                        if (priceYcjd != null) {
                                                                          id = 2131231430;
                                                                          final TextView priceYcs = view.findViewById(R.id.price_ycs);
                                                                          if (priceYcs != null) {
                                                                            id = 2131231431;
                                                                            final TextView priceYd1 = view.findViewById(R.id.price_yd1);
                                                                            if (priceYd1 != null) {
                                                                              id = 2131231432;
                                                                              final TextView priceYd2 = view.findViewById(R.id.price_yd2);
                                                                              if (priceYd2 != null) {
                                                                                id = 2131231434;
                                                                                final TextView priceYdj = view.findViewById(R.id.price_ydj);
                                                                                if (priceYdj != null) {
                                                                                  id = 2131231435;
                                                                                  final TextView priceYejf = view.findViewById(R.id.price_yejf);
                                                                                  if (priceYejf != null) {
                                                                                    id = 2131231436;
                                                                                    final TextView priceYejp = view.findViewById(R.id.price_yejp);
                                                                                    if (priceYejp != null) {
                                                                                      id = 2131231442;
                                                                                      final TextView priceYnm = view.findViewById(R.id.price_ynm);
                                                                                      if (priceYnm != null) {
                                                                                        id = 2131231443;
                                                                                        final TextView priceYps = view.findViewById(R.id.price_yps);
                                                                                        if (priceYps != null) {
                                                                                          id = 2131231450;
                                                                                          final TextView priceYzfdj = view.findViewById(R.id.price_yzfdj);
                                                                                          if (priceYzfdj != null) {
                                                                                            id = 2131231451;
                                                                                            final TextView priceYzj = view.findViewById(R.id.price_yzj);
                                                                                            if (priceYzj != null) {
                                                                                              id = 2131231466;
                                                                                              final TextView textView15 = view.findViewById(R.id.text1_);
                                                                                              if (textView15 != null) {
                                                                                                id = 2131231467;
                                                                                                final TextView textView16 = view.findViewById(R.id.text2_);
                                                                                                if (textView16 != null) {
                                                                                                  id = 2131231468;
                                                                                                  final TextView textView17 = view.findViewById(R.id.text3_);
                                                                                                  if (textView17 != null) {
                                                                                                    id = 2131231472;
                                                                                                    final TextView textView18 = view.findViewById(R.id.textView2);
                                                                                                    if (textView18 != null) {
                                                                                                      id = 2131231486;
                                                                                                      final TextView xfjd = view.findViewById(R.id.xfjd);
                                                                                                      if (xfjd != null) {
                                                                                                        id = 2131231487;
                                                                                                        final TextView xfjdImgCount = view.findViewById(R.id.xfjd_img_count);
                                                                                                        if (xfjdImgCount != null) {
                                                                                                          id = 2131231488;
                                                                                                          final TextView xfjdImgNum = view.findViewById(R.id.xfjd_img_num);
                                                                                                          if (xfjdImgNum != null) {
                                                                                                            id = 2131231491;
                                                                                                            final TextView xfjdPrice1 = view.findViewById(R.id.xfjd_price1);
                                                                                                            if (xfjdPrice1 != null) {
                                                                                                              id = 2131231492;
                                                                                                              final TextView xfjdPrice2 = view.findViewById(R.id.xfjd_price2);
                                                                                                              if (xfjdPrice2 != null) {
                                                                                                                id = 2131231493;
                                                                                                                final TextView xfjdPrice3 = view.findViewById(R.id.xfjd_price3);
                                                                                                                if (xfjdPrice3 != null) {
                                                                                                                  id = 2131231495;
                                                                                                                  final TextView xfjdTitle = view.findViewById(R.id.xfjd_title);
                                                                                                                  if (xfjdTitle != null) {
                                                                                                                    id = 2131231496;
                                                                                                                    final TextView xfjdTv15 = view.findViewById(R.id.xfjd_tv_15);
                                                                                                                    if (xfjdTv15 != null) {
                                                                                                                      id = 2131231497;
                                                                                                                      final TextView xfjdTvHy = view.findViewById(R.id.xfjd_tv_hy);
                                                                                                                      if (xfjdTvHy != null) {
                                                                                                                        id = 2131231500;
                                                                                                                        final TextView xfjdVideoCount = view.findViewById(R.id.xfjd_video_count);
                                                                                                                        if (xfjdVideoCount != null) {
                                                                                                                          id = 2131231501;
                                                                                                                          final TextView xfjd2 = view.findViewById(R.id.xfjd2);
                                                                                                                          if (xfjd2 != null) {
                                                                                                                            id = 2131231502;
                                                                                                                            final TextView xfjd3 = view.findViewById(R.id.xfjd3);
                                                                                                                            if (xfjd3 != null) {
                                                                                                                              id = 2131231503;
                                                                                                                              final TextView xfjd4 = view.findViewById(R.id.xfjd4);
                                                                                                                              if (xfjd4 != null) {
                                                                                                                                id = 2131231504;
                                                                                                                                final TextView xfjd5 = view.findViewById(R.id.xfjd5);
                                                                                                                                if (xfjd5 != null) {
                                                                                                                                  id = 2131231505;
                                                                                                                                  final TextView xfjd6 = view.findViewById(R.id.xfjd6);
                                                                                                                                  if (xfjd6 != null) {
                                                                                                                                    id = 2131231507;
                                                                                                                                    final TextView xfjdd1 = view.findViewById(R.id.xfjdd1);
                                                                                                                                    if (xfjdd1 != null) {
                                                                                                                                      id = 2131231508;
                                                                                                                                      final TextView xfjdd2 = view.findViewById(R.id.xfjdd2);
                                                                                                                                      if (xfjdd2 != null) {
                                                                                                                                        id = 2131231509;
                                                                                                                                        final TextView xfjdd3 = view.findViewById(R.id.xfjdd3);
                                                                                                                                        if (xfjdd3 != null) {
                                                                                                                                          id = 2131231510;
                                                                                                                                          final TextView xfjdd4 = view.findViewById(R.id.xfjdd4);
                                                                                                                                          if (xfjdd4 != null) {
                                                                                                                                            id = 2131231511;
                                                                                                                                            final TextView xfjdd5 = view.findViewById(R.id.xfjdd5);
                                                                                                                                            if (xfjdd5 != null) {
                                                                                                                                              id = 2131231513;
                                                                                                                                              final TextView xfjdd7 = view.findViewById(R.id.xfjdd7);
                                                                                                                                              if (xfjdd7 != null) {
                                                                                                                                                id = 2131231514;
                                                                                                                                                final TextView xfjdd9 = view.findViewById(R.id.xfjdd9);
                                                                                                                                                if (xfjdd9 != null) {
                                                                                                                                                  id = 2131231515;
                                                                                                                                                  final TextView xfjdd10 = view.findViewById(R.id.xfjdd10);
                                                                                                                                                  if (xfjdd10 != null) {
                                                                                                                                                    id = 2131231519;
                                                                                                                                                    final TextView xfjddValue3 = view.findViewById(R.id.xfjdd_value3);
                                                                                                                                                    if (xfjddValue3 != null) {
                                                                                                                                                      id = 2131231524;
                                                                                                                                                      final TextView xfjdpPrice1 = view.findViewById(R.id.xfjdp_price1);
                                                                                                                                                      if (xfjdpPrice1 != null) {
                                                                                                                                                        id = 2131231529;
                                                                                                                                                        final TextView xfjdpTvXksp = view.findViewById(R.id.xfjdp_tv_xksp);
                                                                                                                                                        if (xfjdpTvXksp != null) {
                                                                                                                                                          id = 2131231530;
                                                                                                                                                          final TextView xfjdp2 = view.findViewById(R.id.xfjdp2);
                                                                                                                                                          if (xfjdp2 != null) {
                                                                                                                                                            id = 2131231532;
                                                                                                                                                            final TextView xfjdpd1 = view.findViewById(R.id.xfjdpd1);
                                                                                                                                                            if (xfjdpd1 != null) {
                                                                                                                                                              id = 2131231533;
                                                                                                                                                              final TextView xfjdpd2 = view.findViewById(R.id.xfjdpd2);
                                                                                                                                                              if (xfjdpd2 != null) {
                                                                                                                                                                id = 2131231534;
                                                                                                                                                                final TextView xfjdpd3 = view.findViewById(R.id.xfjdpd3);
                                                                                                                                                                if (xfjdpd3 != null) {
                                                                                                                                                                  id = 2131231554;
                                                                                                                                                                  final TextView ydTv1 = view.findViewById(R.id.yd_tv1);
                                                                                                                                                                  if (ydTv1 != null) {
                                                                                                                                                                    id = 2131231555;
                                                                                                                                                                    final TextView ydTv2 = view.findViewById(R.id.yd_tv2);
                                                                                                                                                                    if (ydTv2 != null) {
                                                                                                                                                                      id = 2131231593;
                                                                                                                                                                      // The yzfdj and yzfj views are looked up as plain
                                                                                                                                                                      // View, so any widget type under these ids passes,
                                                                                                                                                                      // and the binding receives them without a narrower
                                                                                                                                                                      // type.
                                                                                                                                                                      final View yzfdj = view.findViewById(R.id.yzfdj);
                                                                                                                                                                      if (yzfdj != null) {
                                                                                                                                                                        id = 2131231594;
                                                                                                                                                                        final View yzfdj2 = view.findViewById(R.id.yzfdj2);
                                                                                                                                                                        if (yzfdj2 != null) {
                                                                                                                                                                          id = 2131231595;
                                                                                                                                                                          final View yzfdj3 = view.findViewById(R.id.yzfdj3);
                                                                                                                                                                          if (yzfdj3 != null) {
                                                                                                                                                                            id = 2131231596;
                                                                                                                                                                            final View yzfdj4 = view.findViewById(R.id.yzfdj4);
                                                                                                                                                                            if (yzfdj4 != null) {
                                                                                                                                                                              id = 2131231597;
                                                                                                                                                                              final View yzfj = view.findViewById(R.id.yzfj);
                                                                                                                                                                              if (yzfj != null) {
                                                                                                                                                                                id = 2131231598;
                                                                                                                                                                                final View yzfj2 = view.findViewById(R.id.yzfj2);
                                                                                                                                                                                if (yzfj2 != null) {
                                                                                                                                                                                  id = 2131231599;
                                                                                                                                                                                  final View yzfj3 = view.findViewById(R.id.yzfj3);
                                                                                                                                                                                  if (yzfj3 != null) {
                                                                                                                                                                                    id = 2131231600;
                                                                                                                                                                                    final View yzfj4 = view.findViewById(R.id.yzfj4);
                                                                                                                                                                                    if (yzfj4 != null) {
                                                                                                                                                                                      id = 2131231601;
                                                                                                                                                                                      final View yzfj5 = view.findViewById(R.id.yzfj5);
                                                                                                                                                                                      if (yzfj5 != null) {
                                                                                                                                                                                        // Arguments are matched by position only, so this
                                                                                                                                                                                        // order must follow the DetailScreenBinding
                                                                                                                                                                                        // constructor's parameter order exactly. Two views
                                                                                                                                                                                        // of the same type that are swapped here still
                                                                                                                                                                                        // compile and are silently bound to the wrong
                                                                                                                                                                                        // fields. Every argument is non-null at this point.
                                                                                                                                                                                        // The root is cast to LinearLayout, so a layout with
                                                                                                                                                                                        // a different root type fails here with
                                                                                                                                                                                        // ClassCastException.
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
    // Reached only when a lookup above returned null. id then holds the value assigned just before
    // that lookup, so the message names that resource in the package:type/entry form that
    // getResourceName returns. Only the first missing view in the nesting order is reported, even
    // if later ones are missing too. If id does not resolve to a resource, getResourceName throws
    // Resources.NotFoundException, which then replaces this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  public void initViews() {

  }

  /**
   * The cast holds only while binding refers to the DetailScreenBinding returned by createBinding.
   * It must run after that binding exists, otherwise close cannot be reached. Only close gets a
   * listener, so it is the only view whose clicks reach onClick.
   */
  @Override
  public void initListeners() {
    ((DetailScreenBinding) binding).close.setOnClickListener(this);
  }

  @Override
  public void initData() {

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()){

    }
  }
}
