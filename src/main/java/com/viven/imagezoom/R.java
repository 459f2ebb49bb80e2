package com.viven.imagezoom;

public final class R {
    private R() {}

    public static final class id {
		public static final int unzoomable = 0x7f0a02b9;
		public static final int zoomable = 0x7f0a02da;

        private id() {}
    }

	public static final class string {
		public static final int app_name = 0x7f12002d;

        private string() {

        }
    }
}
