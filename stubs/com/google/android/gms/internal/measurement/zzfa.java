// Stand-in for the per-app config messages of Play services' measurement (play-services-measurement), with
// only the fields the config cache reads. A config (zzd) travels in protocol buffer wire format:
//   1 version (varint), 2 gmp app id (string), 3 setting zzg {1 key, 2 value}, 4 field name zzb {1 name},
//   5 event config zzc {1 name, 2 blacklisted, 3 conversion, 4 sample rate}, 6 config name (string),
//   7 flag (varint). Unknown fields are skipped. The app-level section (zza) and EES programs are not on
//   this host's wire: a parsed config has neither.
package com.google.android.gms.internal.measurement;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class zzfa {
    private zzfa() {
    }

    /** Config. */
    public static final class zzd {
        private boolean zza;
        private long zzb;
        private String zzc;
        private final List<zzg> zzd = new ArrayList<>();
        private final List<zzb> zze = new ArrayList<>();
        private final List<zzfa.zzc> zzf = new ArrayList<>();
        private String zzg = "";
        private boolean zzh;

        /** The default (empty) config. */
        public static zzd zzg() {
            return new zzd();
        }

        /** A new, empty builder. */
        public static zza zze() {
            return new zza(new zzd());
        }

        public final zza zzby() {
            return new zza(zzi());
        }

        private zzd zzi() {
            zzd copy = new zzd();
            copy.zza = zza;
            copy.zzb = zzb;
            copy.zzc = zzc;
            copy.zzd.addAll(zzd);
            copy.zze.addAll(zze);
            copy.zzf.addAll(zzf);
            copy.zzg = zzg;
            copy.zzh = zzh;
            return copy;
        }

        public final boolean zzs() {
            return zza;
        }

        public final long zzc() {
            return zzb;
        }

        public final boolean zzr() {
            return zzc != null;
        }

        public final String zzh() {
            return zzc == null ? "" : zzc;
        }

        public final List<zzg> zzo() {
            return Collections.unmodifiableList(zzd);
        }

        public final int zza() {
            return 0;
        }

        public final List<zzfo.zzc> zzn() {
            return Collections.emptyList();
        }

        public final boolean zzq() {
            return false;
        }

        public final zzfa.zza zzd() {
            return null;
        }

        public final boolean zzp() {
            return zzh;
        }

        public final byte[] zzbv() {
            Out out = new Out();
            if (zza) {
                out.varint(1, zzb);
            }
            if (zzc != null) {
                out.string(2, zzc);
            }
            for (zzg setting : zzd) {
                Out entry = new Out();
                entry.string(1, setting.zza);
                entry.string(2, setting.zzb);
                out.bytes(3, entry.toByteArray());
            }
            for (zzb name : zze) {
                Out entry = new Out();
                entry.string(1, name.zza);
                out.bytes(4, entry.toByteArray());
            }
            for (zzfa.zzc event : zzf) {
                out.bytes(5, event.zzh());
            }
            if (!zzg.isEmpty()) {
                out.string(6, zzg);
            }
            if (zzh) {
                out.varint(7, 1);
            }
            return out.toByteArray();
        }

        /** Builder of a config. */
        public static final class zza {
            private final zzd zza;

            zza(zzd config) {
                zza = config;
            }

            /** Merges a serialized config into this builder. */
            public final zza zza(byte[] bytes) throws zzme {
                In in = new In(bytes);
                while (!in.done()) {
                    int tag = in.tag();
                    switch (tag) {
                        case (1 << 3):
                            zza.zza = true;
                            zza.zzb = in.varint();
                            break;
                        case (2 << 3) | 2:
                            zza.zzc = in.string();
                            break;
                        case (3 << 3) | 2: {
                            In entry = new In(in.bytes());
                            zzg setting = new zzg();
                            while (!entry.done()) {
                                int t = entry.tag();
                                if (t == ((1 << 3) | 2)) {
                                    setting.zza = entry.string();
                                } else if (t == ((2 << 3) | 2)) {
                                    setting.zzb = entry.string();
                                } else {
                                    entry.skip(t);
                                }
                            }
                            zza.zzd.add(setting);
                            break;
                        }
                        case (4 << 3) | 2: {
                            In entry = new In(in.bytes());
                            zzb name = new zzb();
                            while (!entry.done()) {
                                int t = entry.tag();
                                if (t == ((1 << 3) | 2)) {
                                    name.zza = entry.string();
                                } else {
                                    entry.skip(t);
                                }
                            }
                            zza.zze.add(name);
                            break;
                        }
                        case (5 << 3) | 2:
                            zza.zzf.add(zzfa.zzc.zza(in.bytes()));
                            break;
                        case (6 << 3) | 2:
                            zza.zzg = in.string();
                            break;
                        case (7 << 3):
                            zza.zzh = in.varint() != 0;
                            break;
                        default:
                            in.skip(tag);
                    }
                }
                return this;
            }

            public final List<zzb> zze() {
                return Collections.unmodifiableList(zza.zze);
            }

            public final int zza() {
                return zza.zzf.size();
            }

            public final zzfa.zzc zza(int index) {
                return zza.zzf.get(index);
            }

            public final zza zza(int index, zzfa.zzc.zza event) {
                zza.zzf.set(index, event.zza);
                return this;
            }

            public final String zzc() {
                return zza.zzg;
            }

            /** Audience filters; this host's configs carry none. */
            public final List<Object> zzd() {
                return Collections.emptyList();
            }

            /** Drops the field names, the part a stored config does not need. */
            public final zza zzb() {
                zza.zze.clear();
                return this;
            }

            public final zzd zzab() {
                return zza.zzi();
            }
        }
    }

    /** A config setting: key and value. */
    public static final class zzg {
        private String zza = "";
        private String zzb = "";

        public final String zzb() {
            return zza;
        }

        public final String zzc() {
            return zzb;
        }
    }

    /** A field name listed in the config. */
    public static final class zzb {
        private String zza = "";

        public final String zzb() {
            return zza;
        }
    }

    /** An event's config. */
    public static final class zzc {
        private String zza = "";
        private Boolean zzb;
        private Boolean zzc;
        private Integer zzd;

        static zzc zza(byte[] bytes) throws zzme {
            zzc event = new zzc();
            In in = new In(bytes);
            while (!in.done()) {
                int tag = in.tag();
                switch (tag) {
                    case (1 << 3) | 2:
                        event.zza = in.string();
                        break;
                    case (2 << 3):
                        event.zzb = in.varint() != 0;
                        break;
                    case (3 << 3):
                        event.zzc = in.varint() != 0;
                        break;
                    case (4 << 3):
                        event.zzd = (int) in.varint();
                        break;
                    default:
                        in.skip(tag);
                }
            }
            return event;
        }

        final byte[] zzh() {
            Out out = new Out();
            out.string(1, zza);
            if (zzb != null) {
                out.varint(2, zzb ? 1 : 0);
            }
            if (zzc != null) {
                out.varint(3, zzc ? 1 : 0);
            }
            if (zzd != null) {
                out.varint(4, zzd);
            }
            return out.toByteArray();
        }

        public final zza zzby() {
            zzc copy = new zzc();
            copy.zza = zza;
            copy.zzb = zzb;
            copy.zzc = zzc;
            copy.zzd = zzd;
            return new zza(copy);
        }

        /** Builder of an event's config. */
        public static final class zza {
            private final zzc zza;

            zza(zzc event) {
                zza = event;
            }

            public final String zzb() {
                return zza.zza;
            }

            public final zza zza(String name) {
                zza.zza = name;
                return this;
            }

            public final boolean zze() {
                return zza.zzb != null;
            }

            public final boolean zzc() {
                return zza.zzb != null && zza.zzb;
            }

            public final boolean zzf() {
                return zza.zzc != null;
            }

            public final boolean zzd() {
                return zza.zzc != null && zza.zzc;
            }

            public final boolean zzg() {
                return zza.zzd != null;
            }

            public final int zza() {
                return zza.zzd == null ? 0 : zza.zzd;
            }
        }
    }

    /** App-level section of a config: consent settings and maps, and named events. */
    public static final class zza {
        private final List<zza_2> zza = new ArrayList<>();
        private final List<zzc> zzb = new ArrayList<>();
        private final List<zzf> zzc = new ArrayList<>();
        private Boolean zzh;

        public final List<zza_2> zzd() {
            return zza;
        }

        public final List<zzc> zze() {
            return zzb;
        }

        public final List<zzf> zzc() {
            return zzc;
        }

        public final boolean zzg() {
            return zzh != null;
        }

        public final boolean zzf() {
            return zzh != null && zzh;
        }

        public enum zze {
            CONSENT_TYPE_UNSPECIFIED, AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
        }

        public enum zzd {
            CONSENT_STATUS_UNSPECIFIED, GRANTED, DENIED
        }

        /** A consent setting: type and status. */
        public static final class zza_2 {
            private zze zza = zze.CONSENT_TYPE_UNSPECIFIED;
            private zzd zzb = zzd.CONSENT_STATUS_UNSPECIFIED;

            public final zzd zzb() {
                return zzb;
            }

            public final zze zzc() {
                return zza;
            }
        }

        /** A consent map: the type whose consent another type takes. */
        public static final class zzc {
            private zze zza = zze.CONSENT_TYPE_UNSPECIFIED;
            private zze zzb = zze.CONSENT_TYPE_UNSPECIFIED;

            public final zze zzb() {
                return zzb;
            }

            public final zze zzc() {
                return zza;
            }
        }

        /** A named event. */
        public static final class zzf {
            private String zza = "";

            public final String zzb() {
                return zza;
            }
        }
    }

    /** Protocol buffer wire-format writer for the fields above. */
    private static final class Out extends ByteArrayOutputStream {
        void raw(long value) {
            while ((value & ~0x7FL) != 0) {
                write((int) ((value & 0x7F) | 0x80));
                value >>>= 7;
            }
            write((int) value);
        }

        void varint(int field, long value) {
            raw(field << 3);
            raw(value);
        }

        void bytes(int field, byte[] value) {
            raw((field << 3) | 2);
            raw(value.length);
            write(value, 0, value.length);
        }

        void string(int field, String value) {
            bytes(field, value.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Protocol buffer wire-format reader for the fields above. */
    private static final class In {
        private final byte[] zza;
        private int zzb;

        In(byte[] bytes) {
            zza = bytes;
        }

        boolean done() {
            return zzb >= zza.length;
        }

        int tag() throws zzme {
            return (int) varint();
        }

        long varint() throws zzme {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (zzb >= zza.length) {
                    throw new zzme("Truncated message");
                }
                byte b = zza[zzb++];
                value |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new zzme("Malformed varint");
        }

        byte[] bytes() throws zzme {
            long length = varint();
            if (length < 0 || length > zza.length - zzb) {
                throw new zzme("Truncated message");
            }
            byte[] value = new byte[(int) length];
            System.arraycopy(zza, zzb, value, 0, value.length);
            zzb += value.length;
            return value;
        }

        String string() throws zzme {
            return new String(bytes(), StandardCharsets.UTF_8);
        }

        void skip(int tag) throws zzme {
            switch (tag & 7) {
                case 0:
                    varint();
                    break;
                case 1:
                    zzb += 8;
                    break;
                case 2:
                    bytes();
                    break;
                case 5:
                    zzb += 4;
                    break;
                default:
                    throw new zzme("Invalid wire type");
            }
            if (zzb > zza.length) {
                throw new zzme("Truncated message");
            }
        }
    }
}
