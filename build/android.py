#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): what the Android Gradle plugin would do for this app.

usage: android.py TARGET_DIR
1. unpacks each AAR listed in TARGET/aars.txt (classes.jar and libs/*.jar into TARGET/classes);
2. copies each AAR's res/ with the adjustments Debian's aapt v1 (linked against API 29) needs;
3. compiles them with Debian's aapt2 and links them into TARGET/resources.ap_ (the app's ids are
   pinned by src/main/res/values/public.xml, so the checked-in R.java keeps its values; aapt v1 can't
   pin them, as it wants attr as the first type);
4. writes an R class for each library package, with the values aapt gave;
5. writes the properties Robolectric reads to find the manifest and the linked resources.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.talrotec.app'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src/main/res')


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', out))


def unpack(aar, dest, classes):
    if os.path.exists(os.path.join(dest, '.done')):
        return
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as j:
                for name in j.namelist():
                    if name.endswith('/') or name.startswith('META-INF/') and not name.endswith('.kotlin_module'):
                        continue
                    j.extract(name, classes)
    open(os.path.join(dest, '.done'), 'w').close()


def fix_values(text, known):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        seen, lines = set(), []
        for attr in re.finditer(r'<attr\b([^>]*?)(/>|>.*?</attr>)', m.group(2), re.S):
            name = re.search(r'name="([^"]+)"', attr.group(1)).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith('android:'):
                bare = name[8:]
                lines.append(f'<attr name="{name}"/>' if bare in known else f'<attr name="android_{bare}"/>')
            else:
                lines.append(attr.group(0))
        return m.group(1) + '\n'.join(lines) + '</declare-styleable>'
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'<declare-styleable([^>]*)/>', r'<declare-styleable\1></declare-styleable>', text)
    # style items that name framework attrs newer than API 29
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    return text


def fix_other(text, known):
    text = re.sub(r'"@id/', '"@+id/', text)
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)


def adjust_res(src, dest, known, unknown_used):
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value.strip()
    for folder in os.listdir(src):
        m = re.search(r'-v(\d+)$', folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dest, folder, name)
            if not name.endswith('.xml'):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
            if folder.startswith('values'):
                text = fix_values(text, known)
                unknown_used.update(re.findall(r'<attr name="android_(\w+)"', text))
            else:
                text = fix_other(text, known)
            open(out, 'w', encoding='utf-8').write(text)


def read_symbols(path):
    """R.txt -> {(type, name): (kind, value)}"""
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, names, values, gen):
    by_type = {}
    for (rtype, name), (kind, value) in names.items():
        by_type.setdefault(rtype, []).append((name, kind, values.get((rtype, name), (kind, None))[1] or
                                              ('{ }' if kind == 'int[]' else '0')))
    body = []
    for rtype in sorted(by_type):
        body.append(f'  public static final class {rtype} {{')
        for name, kind, value in sorted(by_type[rtype]):
            body.append(f'    public static {kind} {name} = {"new int[] " + value if kind == "int[]" else value};')
        body.append('  }')
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as f:
        f.write(f'package {package};\n\npublic final class R {{\n' + '\n'.join(body) + '\n}\n')


def aapt2(args):
    result = subprocess.run(['aapt2'] + args, capture_output=True, text=True)
    errors = [l for l in result.stderr.splitlines() if 'warn: generated id' not in l]
    if result.returncode:
        print('\n'.join(errors), file=sys.stderr)
        if not os.environ.get('ANDROID_RES_LENIENT'):
            sys.exit('aapt2 ' + args[0] + ' failed')


def newest(*paths):
    stamp = 0
    for p in paths:
        for dirpath, _, files in os.walk(p):
            for name in files:
                stamp = max(stamp, os.path.getmtime(os.path.join(dirpath, name)))
        if os.path.isfile(p):
            stamp = max(stamp, os.path.getmtime(p))
    return stamp


def main():
    target = sys.argv[1]
    classes = os.path.join(target, 'classes')
    work = os.path.join(target, 'aars')
    gen = os.path.join(target, 'generated-sources', 'android')
    rdir = os.path.join(target, 'aapt')
    apk = os.path.join(target, 'resources.ap_')
    aars = [p for p in open(os.path.join(target, 'aars.txt')).read().strip().split(os.pathsep) if p]
    known = framework_attrs()
    libs = []
    for aar in aars:
        dest = os.path.join(work, os.path.basename(aar)[:-4])
        unpack(aar, dest, classes)
        package = re.search(r'package="([^"]+)"', open(os.path.join(dest, 'AndroidManifest.xml')).read()).group(1)
        libs.append((dest, package))

    stamp = os.path.join(rdir, 'R.txt')
    if not os.path.exists(stamp) or newest(APP_RES, MANIFEST, __file__) > os.path.getmtime(stamp):
        unknown_used = set()
        flats = []
        for dest, _ in libs:
            flat = os.path.join(dest, 'res.zip')
            if os.path.isdir(os.path.join(dest, 'res')) and not os.path.exists(flat):
                unknown = set()
                adjust_res(os.path.join(dest, 'res'), os.path.join(dest, 'res-aapt'), known, unknown)
                open(os.path.join(dest, 'unknown-attrs.txt'), 'w').write('\n'.join(sorted(unknown)))
                aapt2(['compile', '--dir', os.path.join(dest, 'res-aapt'), '-o', flat])
            if os.path.exists(flat):
                flats.append(flat)
                unknown_used.update(open(os.path.join(dest, 'unknown-attrs.txt')).read().split())
        shutil.rmtree(rdir, ignore_errors=True)
        local = os.path.join(rdir, 'local', 'values')
        os.makedirs(local)
        with open(os.path.join(local, 'attrs.xml'), 'w') as f:
            f.write('<resources>\n' + ''.join(f'  <attr name="android_{a}" format="float|reference|color|dimension|integer|boolean|string"/>\n'
                                             for a in sorted(unknown_used)) + '</resources>\n')
        aapt2(['compile', '--dir', os.path.dirname(local), '-o', os.path.join(rdir, 'local.zip')])
        aapt2(['compile', '--dir', APP_RES, '-o', os.path.join(rdir, 'app.zip')])
        # later -R files win: the libraries' dependencies first, the app last
        cmd = ['link', '--auto-add-overlay', '--no-version-vectors', '-I', FRAMEWORK, '--manifest', MANIFEST]
        for flat in [os.path.join(rdir, 'local.zip')] + flats[::-1] + [os.path.join(rdir, 'app.zip')]:
            cmd += ['-R', flat]
        if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
            cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
        aapt2(cmd + ['--java', rdir, '--output-text-symbols', stamp, '-o', apk])
    values = read_symbols(stamp) if os.path.exists(stamp) else {}
    shutil.rmtree(gen, ignore_errors=True)
    per_package = {}
    for dest, package in libs:
        rtxt = os.path.join(dest, 'R.txt')
        if package != APP_PACKAGE and os.path.exists(rtxt):
            per_package.setdefault(package, {}).update(read_symbols(rtxt))
    for package, names in per_package.items():
        write_r(package, names, values, gen)

    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    assets = os.path.join(ROOT, 'src/main/assets')
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={MANIFEST}\nandroid_merged_resources={APP_RES}\n'
                f'android_merged_assets={assets}\nandroid_resource_apk={apk}\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()
