/*
 * Holds a comment with its like count and whether the logged-in user liked it, as a value object
 * whose equals and hashCode cover all three fields. The count and liked flag are mutable, so
 * updating them changes equality and hash; instances held in sets or as map keys must not be
 * changed in place.
 */
package com.qualeto.model.domain.mobile;

public class MobileCommentDetail {
	private MobileComment comment;
	private long likeCount;
	private boolean likedByLogin;
	
	/**
	 * Package-private no-arg constructor leaves the comment null and the count and flag at zero
	 * and false.
	 */
	@SuppressWarnings("unused")
	MobileCommentDetail() {
	}
	
	public MobileCommentDetail(MobileComment comment,
			long likeCount, boolean likedByLogin) {
		super();
		this.comment = comment;
		this.likeCount = likeCount;
		this.likedByLogin = likedByLogin;
	}
	
	public MobileComment getComment() {
		return comment;
	}

	public void setLikeCount(long likeCount) {
		this.likeCount = likeCount;
	}
	
	public long getLikeCount() {
		return likeCount;
	}
	
	public boolean isLikedByLogin() {
		return likedByLogin;
	}
	
	public void setLikedByLogin(boolean likedByLogin) {
		this.likedByLogin = likedByLogin;
	}

	@Override
	public String toString() {
		return "MobileCommentDetail [comment=" + comment + ", likeCount="
				+ likeCount + ", likedByLogin=" + likedByLogin + "]";
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((comment == null) ? 0 : comment.hashCode());
		// Folds the long's high 32 bits into the low ones so both halves affect the hash.
		result = prime * result + (int) (likeCount ^ (likeCount >>> 32));
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		result = prime * result + (likedByLogin ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MobileCommentDetail other = (MobileCommentDetail) obj;
		if (comment == null) {
			if (other.comment != null)
				return false;
		} else if (!comment.equals(other.comment))
			return false;
		if (likeCount != other.likeCount)
			return false;
		if (likedByLogin != other.likedByLogin)
			return false;
		return true;
	}


	

}
