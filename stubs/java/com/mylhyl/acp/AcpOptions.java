/*
 * Stand-in for com.mylhyl.acp.AcpOptions (not served by any registry), written from the project's
 * callers only: the permissions one Acp.request asks for, made with a Builder.
 */
package com.mylhyl.acp;

public class AcpOptions {

    final String[] permissions;

    private AcpOptions(Builder builder) {
        this.permissions = builder.permissions;
    }

    public static class Builder {

        private String[] permissions = new String[0];

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(this);
        }
    }
}
