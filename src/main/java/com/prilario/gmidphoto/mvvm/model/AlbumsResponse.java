/*
 * Read-only holder for one page of albums plus a flag saying whether more pages follow; getters
 * only.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

/**
 * One page of the album list.
 */
public class AlbumsResponse {

    private List<AlbumResponse> list;
    private boolean isLastPage;

    public List<AlbumResponse> getList() {
        return list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }
}
