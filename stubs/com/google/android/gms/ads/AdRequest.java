// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a request holds its
// network extras and the child-directed tag, and names them when printed.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
	private final String description;

	private AdRequest(String description) {
		this.description = description;
	}

	@Override
	public String toString() {
		return description;
	}

	public static class Builder {
		private String description = "";

		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
			description += adapterClass.getSimpleName() + " " + networkExtras + ", ";
			return this;
		}

		public Builder tagForChildDirectedTreatment(boolean tagForChildDirectedTreatment) {
			description += "childDirected=" + tagForChildDirectedTreatment;
			return this;
		}

		public AdRequest build() {
			return new AdRequest(description);
		}
	}
}
