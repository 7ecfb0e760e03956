#!/usr/bin/env python3
"""Android steps of the Maven build (no Gradle, no Android SDK here).

1. Unpacks each AAR that Maven copied to target/aars/{main,test}: its classes.jar and libs/*.jar go into
   target/classes (target/test-classes for test AARs), its res/ is copied with the rewrites that aapt1 needs.
2. Links src/main/res with the AARs' res through Debian's aapt (aapt1) into target/resources.ap_ and generates
   br.com.weltavo.R.
3. aapt1 always gives attrs type 0x01, but the checked-in androidx/navigation/common/R.java holds attr ids of type
   0x03: res/values/public.xml pins those attrs at 0x7f01<entry>, and this step swaps type ids 0x01 and 0x03 in the
   linked table, the compiled XML files and the generated R.
4. Writes each library package's R from its AAR's R.txt, with the values of the linked table.

Usage: android_build.py <project dir> [--res-only]
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
SKIP_R = {'br.com.weltavo', 'androidx.navigation.common'}
# libraries that depend on others first: aapt1 keeps the first of duplicate resources
ORDER = ['material', 'navigation', 'lottie', 'camera', 'constraintlayout', 'viewpager2', 'recyclerview',
         'appcompat-resources', 'appcompat', 'fragment', 'activity', 'coordinatorlayout', 'drawerlayout']


def rank(name):
    for i, key in enumerate(ORDER):
        if name.startswith(key):
            return i, name
    return len(ORDER), name


def unpack_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/'):
                continue
            if n.startswith('META-INF/') and not (n.endswith('.kotlin_module') or n.startswith('META-INF/services/')):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with z.open(n) as src, open(out, 'wb') as dst:
                shutil.copyfileobj(src, dst)


def rewrite_res(src, dest):
    """Copies an AAR's res/ with the aapt2-era syntax that aapt1 rejects rewritten."""
    for root, _, files in os.walk(src):
        for f in files:
            path = os.path.join(root, f)
            out = os.path.join(dest, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr [^>]*name="android:[^>]*>',
                          lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
            text = text.replace('"@id/', '"@+id/')
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            open(out, 'w', encoding='utf-8').write(text)


def swap_id(x):
    if x >> 24 == 0x7f:
        t = (x >> 16) & 0xff
        if t in (1, 3):
            return (x & 0xff00ffff) | ((4 - t) << 16)
    return x


REF_TYPES = (0x01, 0x02, 0x07, 0x08)


def swap_value(buf, off):
    """Res_value at off: size(2) res0(1) dataType(1) data(4)."""
    if buf[off + 3] in REF_TYPES:
        struct.pack_into('<I', buf, off + 4, swap_id(struct.unpack_from('<I', buf, off + 4)[0]))


def swap_u32(buf, off):
    struct.pack_into('<I', buf, off, swap_id(struct.unpack_from('<I', buf, off)[0]))


def swap_arsc(data):
    buf = bytearray(data)
    _, header_size, _ = struct.unpack_from('<HHI', buf, 0)
    pos = header_size
    while pos < len(buf):
        ctype, chead, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200 and struct.unpack_from('<I', buf, pos + 8)[0] == 0x7f:
            swap_package(buf, pos, chead, csize)
        pos += csize
    return bytes(buf)


def swap_package(buf, start, head, size):
    type_strings = struct.unpack_from('<I', buf, start + 8 + 4 + 256)[0]
    # type names: index N-1 names type id N, so swap the first and third strings' offsets
    sp = start + type_strings
    sp_head = struct.unpack_from('<H', buf, sp + 2)[0]
    o0, o2 = struct.unpack_from('<I', buf, sp + sp_head)[0], struct.unpack_from('<I', buf, sp + sp_head + 8)[0]
    struct.pack_into('<I', buf, sp + sp_head, o2)
    struct.pack_into('<I', buf, sp + sp_head + 8, o0)
    pos = start + head
    end = start + size
    while pos < end:
        ctype, chead, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype in (0x0201, 0x0202) and buf[pos + 8] in (1, 3):
            buf[pos + 8] = 4 - buf[pos + 8]
        if ctype == 0x0201:
            count, entries_start = struct.unpack_from('<II', buf, pos + 12)
            for i in range(count):
                eo = struct.unpack_from('<I', buf, pos + chead + 4 * i)[0]
                if eo == 0xffffffff:
                    continue
                e = pos + entries_start + eo
                esize, eflags = struct.unpack_from('<HH', buf, e)
                if eflags & 0x0001:
                    swap_u32(buf, e + 8)
                    n = struct.unpack_from('<I', buf, e + 12)[0]
                    m = e + esize
                    for _ in range(n):
                        swap_u32(buf, m)
                        swap_value(buf, m + 4)
                        m += 12
                else:
                    swap_value(buf, e + esize)
        pos += csize


def swap_xml(data):
    buf = bytearray(data)
    if len(buf) < 8 or struct.unpack_from('<H', buf, 0)[0] != 0x0003:
        return data
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, chead, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:
            for o in range(pos + chead, pos + csize, 4):
                swap_u32(buf, o)
        elif ctype == 0x0102:
            ext = pos + chead
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(acount):
                swap_value(buf, ext + astart + i * asize + 12)
        elif ctype == 0x0104:
            swap_value(buf, pos + chead + 4)
        pos += csize
    return bytes(buf)


def swap_apk(path):
    tmp = path + '.tmp'
    with zipfile.ZipFile(path) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename == 'resources.arsc':
                data = swap_arsc(data)
            elif info.filename.endswith('.xml'):
                data = swap_xml(data)
            zout.writestr(info, data)
    os.replace(tmp, path)


def swap_text(text):
    return re.sub(r'0x7f0([13])([0-9a-fA-F]{4})', lambda m: '0x7f0%d%s' % (4 - int(m.group(1)), m.group(2)), text)


def library_r(package, symbols, values, out_dir):
    classes = {}
    for line in symbols:
        parts = line.split(' ', 3)
        if len(parts) < 3:
            continue
        key = (parts[1], parts[2])
        if key in values:
            classes.setdefault(parts[1], []).append(values[key])
    lines = ['package %s;' % package, '', 'public final class R {']
    for cls in sorted(classes):
        lines.append('  public static final class %s {' % cls)
        for kind, name, value in classes[cls]:
            if kind == 'int[]':
                lines.append('    public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('    public static final int %s = %s;' % (name, value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out_dir, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(lines) + '\n')


def main():
    base = os.path.abspath(sys.argv[1])
    res_only = '--res-only' in sys.argv
    target = os.path.join(base, 'target')
    gen = os.path.join(target, 'generated-sources', 'aapt')
    work = os.path.join(target, 'aar')
    shutil.rmtree(work, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    libs = []
    for scope, classes in (('main', 'classes'), ('test', 'test-classes')):
        folder = os.path.join(target, 'aars', scope)
        if not os.path.isdir(folder):
            continue
        for f in sorted(os.listdir(folder)):
            if not f.endswith('.aar'):
                continue
            name = f[:-4]
            dest = os.path.join(work, name)
            with zipfile.ZipFile(os.path.join(folder, f)) as z:
                z.extractall(dest)
            if not res_only:
                extra = os.path.join(dest, 'libs')
                for jar in ['classes.jar'] + (['libs/' + j for j in sorted(os.listdir(extra))]
                                              if os.path.isdir(extra) else []):
                    if os.path.exists(os.path.join(dest, jar)):
                        unpack_jar(os.path.join(dest, jar), os.path.join(target, classes))
            if scope == 'main':
                libs.append(name)
    res_dirs = []
    for name in sorted(libs, key=rank):
        src = os.path.join(work, name, 'res')
        if os.path.isdir(src) and os.listdir(src):
            dest = os.path.join(work, name, 'res-aapt1')
            rewrite_res(src, dest)
            res_dirs.append(dest)
    symbols = os.path.join(target, 'aapt')
    os.makedirs(symbols, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--max-res-version', '29',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK, '-J', gen,
           '--output-text-symbols', symbols, '-F', os.path.join(target, 'resources.ap_'),
           '-S', os.path.join(base, 'src/main/res')]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(os.path.join(base, 'src/main/assets')):
        cmd += ['-A', os.path.join(base, 'src/main/assets')]
    subprocess.run(cmd, check=True)
    swap_apk(os.path.join(target, 'resources.ap_'))
    for root, _, files in os.walk(gen):
        for f in files:
            p = os.path.join(root, f)
            text = swap_text(open(p).read())
            open(p, 'w').write(text)
    r_txt = os.path.join(symbols, 'R.txt')
    text = swap_text(open(r_txt).read())
    open(r_txt, 'w').write(text)
    values = {}
    for line in text.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4:
            values[(parts[1], parts[2])] = (parts[0], parts[2], parts[3])
    for name in libs:
        lib = os.path.join(work, name)
        if not os.path.exists(os.path.join(lib, 'R.txt')):
            continue
        package = re.search(r'package="([^"]+)"', open(os.path.join(lib, 'AndroidManifest.xml')).read()).group(1)
        if package in SKIP_R:
            continue
        library_r(package, open(os.path.join(lib, 'R.txt')).read().splitlines(), values, gen)


if __name__ == '__main__':
    main()
