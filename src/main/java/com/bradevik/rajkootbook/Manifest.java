package com.bradevik.rajkootbook;

public final class Manifest {

	public static final class permission {
		public static final String C2D_MESSAGE = "com.bradevik.rajkootbook.permission.C2D_MESSAGE";
	}

}
