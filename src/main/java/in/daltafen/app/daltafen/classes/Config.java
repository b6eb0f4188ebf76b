/*
 * Works out usage limits and feature flags from values stored in Db, falling back to built-in
 * defaults. Nearly every getter reads one key and uses it only when it is above zero, so a stored
 * zero or negative value means the default applies. In most plan-aware getters a positive override
 * key wins outright. Otherwise the free value applies unless isPaidUser holds, in which case
 * isPremiumPlan or isEssentialPlan selects a larger one. Some take their defaults from the
 * per-plan getters in this class while others repeat literals, so changing one default does not
 * always change the other.
 */
package in.daltafen.app.daltafen.classes;

public class Config {

    /**
     * Boolean.TRUE.equals gives false for null instead of throwing, so only a stored true enables
     * AI search.
     */
    public static boolean isAiSearchEnabled(Db db) {
        return Boolean.TRUE.equals(db.getDataBoolean("aiSearchEnabled"));
    }

    /**
     * E.g. stored 250 returns 250, while stored 0 or -5 returns the default 100.
     */
    public static Long getFileCountFreeLimit(Db db) {
        Long baseLimit = 100L;
        long config = db.getLong("fileCountFreeLimit");
        if (config > 0) {
            return config;
        }
        return baseLimit;
    }

    public static Long getFileCountEssentialLimit(Db db) {
        Long baseLimit = 1000L;
        long config = db.getLong("fileCountEssentialLimit");
        if (config > 0) {
            return config;
        }
        return baseLimit;
    }

    /**
     * Checks run in order: the fileCountLimit override, then paid status, then plan. Premium is
     * tested before essential, so premium wins if both checks hold, and a paid user on neither
     * plan keeps the free limit. With no keys set: free 100, essential 1000, premium 9999999.
     */
    public static int getFileCountLimit(Db db, Utils utils) {
        Long fileCountFreeLimit = getFileCountFreeLimit(db);
        Long fileCountEssentialLimit = getFileCountEssentialLimit(db);
        long config = db.getLong("fileCountLimit");
        if (config > 0) {
            // The cast keeps only the low 32 bits, so override values must fit in an int.
            return (int) config;
        }

        int limit = (int) (long) fileCountFreeLimit;

        if (utils.isPaidUser(db)) {
            if (utils.isPremiumPlan()) {
                limit = (int) 9999999L; // Allowed Infinity
            } else if (utils.isEssentialPlan()) {
                limit = (int) (long) fileCountEssentialLimit;
            }
        }

        return limit;
    }

    /**
     * Same order as getFileCountLimit, with defaults taken from the audio-notes getters, so their
     * keys feed in: e.g. maxAudioNotesForEssentialPlan 500 and no audioCountLimit gives an
     * essential user 500.
     */
    public static int getAudioCountLimit(Db db, Utils utils) {
        Long audioCountFreeLimit = (long) getAudioNotesLimitForFreePlan(db);
        Long audioCountEssentialLimit = (long) getAudioNotesLimitForEssentialPlan(db);
        long config = db.getLong("audioCountLimit");
        if (config > 0) {
            return (int) config;
        }

        int limit = (int) (long) audioCountFreeLimit;

        if (utils.isPaidUser(db)) {
            if (utils.isPremiumPlan()) {
                limit = (int) 9999999L; // Allowed Infinity
            } else if (utils.isEssentialPlan()) {
                limit = (int) (long) audioCountEssentialLimit;
            }
        }

        return limit;
    }

    /**
     * Same order as getFileCountLimit. drawingCountLimit overrides everything, otherwise the
     * drawing-notes getters supply the free and essential values.
     */
    public static int getDrawingCountLimit(Db db, Utils utils) {
        Long drawingCountFreeLimit = (long) getDrawingNotesLimitForFreePlan(db);
        Long drawingCountEssentialLimit = (long) getDrawingNotesLimitForEssentialPlan(db);
        long config = db.getLong("drawingCountLimit");
        if (config > 0) {
            return (int) config;
        }

        int limit = (int) (long) drawingCountFreeLimit;

        if (utils.isPaidUser(db)) {
            if (utils.isPremiumPlan()) {
                limit = (int) 9999999L; // Allowed Infinity
            } else if (utils.isEssentialPlan()) {
                limit = (int) (long) drawingCountEssentialLimit;
            }
        }

        return limit;
    }

    /**
     * Same order as getFileCountLimit, with documentCountLimit as the overriding key.
     */
    public static int getDocumentCountLimit(Db db, Utils utils) {
        Long documentCountFreeLimit = (long) getDrawingNotesLimitForFreePlan(db);
        Long documentCountEssentialLimit = (long) getDrawingNotesLimitForEssentialPlan(db);
        long config = db.getLong("documentCountLimit");
        if (config > 0) {
            return (int) config;
        }

        int limit = (int) (long) documentCountFreeLimit;

        if (utils.isPaidUser(db)) {
            if (utils.isPremiumPlan()) {
                limit = (int) 9999999L; // Allowed Infinity
            } else if (utils.isEssentialPlan()) {
                limit = (int) (long) documentCountEssentialLimit;
            }
        }

        return limit;
    }

    /**
     * 2097152 is 2 × 1024 × 1024; the next two getters follow the same pattern with 10 and 20 ×
     * 1024 × 1024.
     */
    public static Long getFileUploadFreeLimit(Db db) {
        Long baseLimit = 2097152L;
        long config = db.getLong("fileUploadFreeLimitInBytes");
        if (config > 0) {
            return config;
        }
        return baseLimit;
    }

    public static Long getFileUploadEssentialLimit(Db db) {
        Long baseLimit = 10485760L;
        long config = db.getLong("fileUploadEssentialLimitInBytes");
        if (config > 0) {
            return config;
        }
        return baseLimit;
    }

    public static Long getFileUploadPremiumLimit(Db db) {
        Long baseLimit = 20971520L;
        long config = db.getLong("fileUploadPremiumLimitInBytes");
        if (config > 0) {
            return config;
        }
        return baseLimit;
    }

    /**
     * Unlike the count limits, essential is tested before premium here. The defaults are local
     * literals equal to those of the three getters above, which it does not call. Only
     * fileUploadLimitInBytes overrides the result; the per-plan fileUpload keys do not.
     */
    public static Long getFileUploadLimit(Db db, Utils utils) {
        Long fileFreeLimit = 2097152L;
        Long fileEssentialLimit = 10485760L;
        Long filePremiumLimit = 20971520L;
        long config = db.getLong("fileUploadLimitInBytes");
        if (config > 0) {
            return config;
        }

        Long limit = fileFreeLimit;

        if (utils.isPaidUser(db)) {
            if (utils.isEssentialPlan()) {
                limit = fileEssentialLimit;
            } else if (utils.isPremiumPlan()) {
                limit = filePremiumLimit;
            }
        }

        return limit;
    }

    /**
     * Free and essential values come from the documents-limit getters, both 9999999 unless their
     * keys are positive; a premium user gets 9999999 directly, without
     * getDocumentsLimitForPremiumPlan.
     */
    public static int getDocumentLimit(Db db, Utils utils) {
        int freeDocumentLimit = getDocumentsLimitForFreePlan(db);
        int essentialDocumentLimit = getDocumentsLimitForEssentialPlan(db);

        long config = db.getLong("documentLimitInBytes");
        if (config > 0) {
            return (int) config;
        }

        int limit = freeDocumentLimit;

        if (utils.isPaidUser(db)) {
            if (utils.isEssentialPlan()) {
                limit = essentialDocumentLimit;
            } else if (utils.isPremiumPlan()) {
                limit = 9999999; // Allowed Infinity
            }
        }

        return limit;
    }

    /**
     * Default 5, replaced by any positive stored factor.
     */
    public static int getDismissCounterShowPremiumFactor(Db db) {
        long baseLimit = 5;
        long config = db.getLong("dismissCounterShowPremiumFactor");
        if (config > 0) {
            return (int) config;
        }
        return (int) baseLimit;
    }

    /**
     * Only paid status matters, not the plan: 2097152 (2 × 1024 × 1024) for free users and 4194304
     * (4 × 1024 × 1024) for any paid user.
     */
    public static Long getImageCompressLimit(Db db, Utils utils) {
        Long freeImageLimit = 2097152L;
        Long premiumImageLimit = 4194304L;
        long config = db.getLong("imageNoCompressLimitInBytes");
        if (config > 0) {
            return config;
        }

        Long limit = freeImageLimit;

        if (utils.isPaidUser(db)) {
            limit = premiumImageLimit;
        }

        return limit;
    }

    /**
     * Same two-tier rule; 41943040 and 209715200 are 40 and 200 × 1024 × 1024.
     */
    public static Long getVideoUploadLimit(Db db, Utils utils) {
        Long freeVideoUploadLimit = 41943040L;
        Long premiumVideoUploadLimit = 209715200L;
        long config = db.getLong("videoUploadLimitInBytes");
        if (config > 0) {
            return config;
        }

        Long limit = freeVideoUploadLimit;

        if (utils.isPaidUser(db)) {
            limit = premiumVideoUploadLimit;
        }

        return limit;
    }

    /**
     * Same two-tier rule; 6291456 and 12582912 are 6 and 12 × 1024 × 1024.
     */
    public static Long getVideoNoCompressLimit(Db db, Utils utils) {
        Long freeVideoUploadLimit = 6291456L;
        Long premiumVideoUploadLimit = 12582912L;
        long config = db.getLong("videoNoCompressLimitInBytes");
        if (config > 0) {
            return config;
        }

        Long limit = freeVideoUploadLimit;

        if (utils.isPaidUser(db)) {
            limit = premiumVideoUploadLimit;
        }

        return limit;
    }

    public static int getFolderLimitForEssentialPlan(Db db) {
        long baseLimit = 20;
        long config = db.getLong("maxFolderForEssentialPlan");
        if (config > 0) {
            return (int) config;
        }
        return (int) baseLimit;
    }

    public static int getAudioNotesLimitForEssentialPlan(Db db) {
        long baseLimit = 1000;
        long config = db.getLong("maxAudioNotesForEssentialPlan");
        if (config > 0) {
            return (int) config;
        }
        return (int) baseLimit;
    }

    public static int getAudioNotesLimitForFreePlan(Db db) {
        long baseLimit = 100;
        long config = db.getLong("maxAudioNotesForFreePlan");
        if (config > 0) {
            return (int) config;
        }
        return (int) baseLimit;
    }

    public static int getDrawingNotesLimitForEssentialPlan(Db db) {
        long baseLimit = 1000;
        long config = db.getLong("maxDrawingNotesForEssentialPlan");
        if (config > 0) {
            return (int) config;
        }
        return (int) baseLimit;
    }

    public static int getDrawingNotesLimitForFreePlan(Db db) {
        long baseLimit = 100;
        long config = db.getLong("maxDrawingNotesForFreePlan");
        if (config > 0) {
            return (int) config;
        }
        return (int) baseLimit;
    }

    /**
     * The three documents-limit getters all default to 9999999, the same value the plan-aware
     * getters give premium users.
     */
    public static int getDocumentsLimitForEssentialPlan(Db db) {
        long baseLimit = 9999999;
        long config = db.getLong("maxDocumentsForEssentialPlan");
        if (config > 0) {
            return (int) config;
        }
        return (int) baseLimit;
    }

    public static int getDocumentsLimitForPremiumPlan(Db db) {
        long baseLimit = 9999999;
        long config = db.getLong("maxDocumentsForPremiumPlan");
        if (config > 0) {
            return (int) config;
        }
        return (int) baseLimit;
    }

    public static int getDocumentsLimitForFreePlan(Db db) {
        long baseLimit = 9999999; // Allowed Infinite
        long config = db.getLong("maxDocumentsForFreePlan");
        if (config > 0) {
            return (int) config;
        }
        return (int) baseLimit;
    }

    public static int getFolderLimitForFreePlan(Db db) {
        long baseLimit = 3;
        long config = db.getLong("maxFolderForFreePlan");
        if (config > 0) {
            return (int) config;
        }
        return (int) baseLimit;
    }


    /**
     * There is no isPaidUser check; the plan checks alone decide. The fallbacks 20 and 3 equal the
     * defaults of getFolderLimitForEssentialPlan and getFolderLimitForFreePlan, but those getters
     * and their keys are not consulted. Setting maxFolderForFreePlan alone therefore does not
     * change this result.
     */
    public static int getMaxFolderCount(Db db, Utils utils) {
        long config = db.getLong("maxFolderCount");
        if (config > 0) {
            return (int) config;
        }
        return (int) (utils.isPremiumPlan() ? 999999 : utils.isEssentialPlan() ? 20 : 3);
    }

    public static int getLockedFolderLimitForEssentialPlan(Db db) {
        long baseLimit = 5;
        long config = db.getLong("maxLockedFolderForEssentialPlan");
        if (config > 0) {
            return (int) config;
        }
        return (int) baseLimit;
    }

    /**
     * Default 0; because only positive values override, a stored positive count is the only way to
     * give the free plan locked folders.
     */
    public static int getLockedFolderLimitForFreePlan(Db db) {
        long baseLimit = 0;
        long config = db.getLong("maxLockedFolderForFreePlan");
        if (config > 0) {
            return (int) config;
        }
        return (int) baseLimit;
    }

    public static long getCloudStoragePremiumLimit(Db db) {
        // Evaluated left to right: 100 * 1024 * 1024 is int arithmetic giving 104857600, and the
        // final * 1024L widens to long, giving 107374182400. Without the L, the last multiply
        // would stay in int and overflow.
        long baseLimit = 100 * 1024 * 1024 * 1024L;
        long config = db.getLong("cloudStoragePremiumLimit");
        if (config > 0) {
            return config;
        }
        return baseLimit;
    }

    public static long getCloudStorageEssentialLimit(Db db) {
        // Same evaluation: 10485760 as int, then widened, giving 10737418240.
        long baseLimit = 10 * 1024 * 1024 * 1024L;
        long config = db.getLong("cloudStorageEssentialLimit");
        if (config > 0) {
            return config;
        }
        return baseLimit;
    }

    /**
     * Free default is 1024 × 1024 × 1024 = 1073741824, and essential is tested before premium. The
     * paid values repeat the two getters' literals instead of calling them, so
     * cloudStorageEssentialLimit and cloudStoragePremiumLimit do not apply here.
     */
    public static long getCloudStorageLimit(Db db, Utils utils) {
        long baseLimit = 1024 * 1024 * 1024L;
        long config = db.getLong("cloudStorageLimit");
        if (config > 0) {
            return config;
        }
        if (utils.isPaidUser(db)) {
            if (utils.isEssentialPlan()) {
                baseLimit = 10 * 1024 * 1024 * 1024L;
            } else if (utils.isPremiumPlan()) {
                baseLimit = 100 * 1024 * 1024 * 1024L;
            }
        }
        return baseLimit;
    }

    /**
     * Free 10, essential 100, premium 999999999, which fits under the int maximum 2147483647, so
     * the closing cast keeps it unchanged.
     */
    public static int getContentLimitForFolders(Db db, Utils utils) {
        long baseLimit = 10;
        long config = db.getLong("contentLimitForFolders");
        if (config > 0) {
            return (int) config;
        }
        if (utils.isPaidUser(db)) {
            if (utils.isEssentialPlan()) {
                baseLimit = 100;
            } else if (utils.isPremiumPlan()) {
                baseLimit = 999999999;
            }
        }
        return (int) baseLimit;
    }

}
