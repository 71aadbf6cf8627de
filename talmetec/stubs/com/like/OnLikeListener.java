// Stand-in for LikeButton (com.github.jd-alexander:LikeButton), which no registry here serves: told when a tap
// likes or unlikes.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
