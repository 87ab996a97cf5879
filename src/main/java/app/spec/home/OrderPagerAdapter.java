package app.spec.home;

/**
 * 订单 Tab ViewPager 适配器
 */

public class OrderPagerAdapter extends b.l.a.u {
    private final OrderTabFragment fragment;

    public OrderPagerAdapter(OrderTabFragment fragment, b.l.a.o fm) {
        super(fm);
        this.fragment = fragment;
    }

    // 页面数量
    @Override
    public int c() {
        // Zero until OrderTabFragment.initListeners has filled fragments.
        return fragment.fragments == null ? 0 : fragment.fragments.size();
    }

    // 页面标题
    @Override
    public CharSequence d(int position) {
        // titles needs an entry for every page; both hold two.
        return fragment.titles[position];
    }
}
