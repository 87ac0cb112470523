#!/usr/bin/env python3
"""Build step (generate-sources): puts the classes of the unpacked AARs on the class paths, runs one aapt
pass over src/main/res and every AAR's res, and writes Robolectric's test_config.properties.

maven-dependency-plugin copies the AARs to target/aars; each is unpacked to target/aars/<artifact>/. aapt 10 needs three mechanical fixes to
the AARs' res, made on copies under target/aar-res."""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AARS = os.path.join(TARGET, 'aars')
TEST_ONLY = {'monitor'}
# Packages of the code that has its own R: the app and the SDK code it vendors.
EXTRA_PACKAGES = ['ads', 'com.cloud.hisavana.sdk']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')


def extract(jar, into):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('.class') or (not name.endswith('/') and not name.startswith('META-INF/')):
                z.extract(name, into)


def fix(path, text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[A-Za-z]+")', r'<attr \1', text)
    if os.path.basename(os.path.dirname(path)).startswith('layout') and os.path.basename(path).startswith(('material_clock_period_toggle', 'material_timepicker')):
        text = text.replace('"@id/', '"@+id/')
    return text


def copy_res(src, dst):
    for base, _, files in os.walk(src):
        out = os.path.join(dst, os.path.relpath(base, src))
        os.makedirs(out, exist_ok=True)
        for f in files:
            s, d = os.path.join(base, f), os.path.join(out, f)
            if f.endswith('.xml'):
                with open(s, encoding='utf-8') as fh:
                    text = fh.read()
                with open(d, 'w', encoding='utf-8') as fh:
                    fh.write(fix(s, text))
            else:
                shutil.copyfile(s, d)


def main():
    classes = os.path.join(TARGET, 'classes')
    test_classes = os.path.join(TARGET, 'test-classes')
    res_dirs, packages = [], []
    for file in sorted(os.listdir(AARS)):
        if not file.endswith('.aar'):
            continue
        name = file[:-4]
        aar = os.path.join(AARS, name)
        if not os.path.isdir(aar):
            with zipfile.ZipFile(os.path.join(AARS, file)) as z:
                z.extractall(aar)
        into = test_classes if name in TEST_ONLY else classes
        stamp = os.path.join(TARGET, 'aar-stamps', name)
        if not os.path.exists(stamp):
            jars = [os.path.join(aar, 'classes.jar')]
            libs = os.path.join(aar, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    extract(jar, into)
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            open(stamp, 'w').close()
        if name in TEST_ONLY:
            continue
        with open(os.path.join(aar, 'AndroidManifest.xml'), encoding='utf-8') as fh:
            packages.append(re.search(r'package="([^"]+)"', fh.read()).group(1))
        if os.path.isdir(os.path.join(aar, 'res')) and os.listdir(os.path.join(aar, 'res')):
            fixed = os.path.join(TARGET, 'aar-res', name)
            if not os.path.isdir(fixed):
                copy_res(os.path.join(aar, 'res'), fixed)
            res_dirs.append(fixed)

    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
           '-J', gen, '-F', apk, '--extra-packages', ':'.join(sorted(set(packages + EXTRA_PACKAGES))), '-S', RES]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    result = subprocess.run(cmd)
    if result.returncode:
        sys.exit(result.returncode)

    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as fh:
        fh.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n'
                 'android_custom_package=com.valvatec.album\n' % (apk, MANIFEST, ASSETS))


if __name__ == '__main__':
    main()
